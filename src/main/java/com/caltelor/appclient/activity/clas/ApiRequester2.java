/*
 * Starts a new one-shot request task for each call. Both methods return at once, and the result
 * arrives later through the callback.
 */
package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

public final class ApiRequester2 {

	public final void startPrimaryRequest(TreeMap params,
			ApiRequestCallback callback) {
		new PrimaryRequestTask(this, params, callback).execute(new Void[0]);
	}

	public final void startSecondaryRequest(TreeMap params,
			ApiRequestCallback callback) {
		new SecondaryRequestTask(this, params, callback).execute(new Void[0]);
	}
}

/*
 * Starts an asynchronous RequestTask that posts the parameters and reports through the callback.
 */
package com.caltelor.appclient.activity.login;

import java.util.TreeMap;

public final class RequestSender {
	public final void send(TreeMap params, ResultCallback callback) {
		new RequestTask(this, params, callback).execute(new Void[0]);
	}
}

/*
 * Sends signed parameters through a new ApiRequestSender on each call.
 */
package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

public final class HttpApiClient {

	public final void execute(TreeMap params, ApiResultCallback callback) {
		new ApiRequestSender().send(params, callback);
	}
}

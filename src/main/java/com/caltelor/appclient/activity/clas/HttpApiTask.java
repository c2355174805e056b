/*
 * Keeps one request's params and listener. Each execute starts the primary request on a new
 * ApiRequester2 with them.
 */
package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

/**
 * One request of ApiRequestSender, run as ApiRequester2's primary request.
 */
final class HttpApiTask {
	private final TreeMap<String, String> params;
	private final ApiResultListener listener;

	HttpApiTask(ApiRequestSender owner, TreeMap<String, String> params, ApiResultListener listener) {
		this.params = params;
		this.listener = listener;
	}

	final void execute(Void[] unused) {
		new ApiRequester2().startPrimaryRequest(params, listener);
	}
}

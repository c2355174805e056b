package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

public final class HttpApiClient {

	public final void execute2(TreeMap params, ApiResultCallback callback) {
		new ApiRequestSender().send(params, callback);
	}
}

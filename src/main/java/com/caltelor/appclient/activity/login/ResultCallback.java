/*
 * Receives a request's outcome: a numeric error code, or the response body.
 */
package com.caltelor.appclient.activity.login;

public interface ResultCallback {
	public void onError(Integer errorCode);

	public void onSuccess(String response);
}

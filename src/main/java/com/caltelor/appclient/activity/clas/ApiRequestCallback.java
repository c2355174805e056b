/*
 * Gets one request result on the main thread: the body on success, otherwise a nonzero code.
 */
package com.caltelor.appclient.activity.clas;

public abstract interface ApiRequestCallback {

	public abstract void onError(Integer errorCode);

	public abstract void onSuccess(String response);
}

package com.caltelor.appclient.activity.clas;

/**
 * Receives the outcome of one ApiRequestTask: the status code or the response body.
 */
public abstract interface ResultCallback2 {

	public abstract void onError(Integer errorCode);

	public abstract void onSuccess(String response);
}

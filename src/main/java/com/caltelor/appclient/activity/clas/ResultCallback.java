/*
 * Result contract for ApiTask: onSuccess receives the body, onError receives the non-zero code.
 */
package com.caltelor.appclient.activity.clas;

public interface ResultCallback {
	public void onSuccess(String response);
    public void onError(Integer errorCode);
}

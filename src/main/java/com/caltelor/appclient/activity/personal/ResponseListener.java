/*
 * Callbacks for HttpsRequestTask: onSuccess receives the body for code 0, and onError receives any
 * other code.
 */
package com.caltelor.appclient.activity.personal;

public interface ResponseListener {
	
	public void onSuccess(String body);
	
	public void onError(Integer errorCode);

}

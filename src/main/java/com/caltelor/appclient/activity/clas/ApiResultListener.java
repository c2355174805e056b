package com.caltelor.appclient.activity.clas;

/**
 * Receives the outcome of one request; a failure arrives as onFailure.
 */
public interface ApiResultListener extends ApiRequestCallback {

	void onFailure(Integer errorCode);

	default void onError(Integer errorCode) {
		onFailure(errorCode);
	}
}

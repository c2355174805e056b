/*
 * Result contract for CardRequestTask: onFailure gets the nonzero result code and onSuccess the
 * nonempty response body.
 */
package com.caltelor.appclient.activity.personal;

public interface CardRequestCallback {
	void onFailure(Integer integer);

	void onSuccess(String s);
}

/*
 * Adds nothing to ApiResultListener; HttpApiClient accepts callbacks of this type.
 */
package com.caltelor.appclient.activity.clas;

public interface ApiResultCallback extends ApiResultListener {
}

package com.caltelor.appclient.activity.personal;

/**
 * The callback of PersonInfoRequestTask: ResponseListener under the name its callers use.
 */
public interface ResultListener extends ResponseListener {

}

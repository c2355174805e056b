package com.caltelor.appclient.activity.personal;

/**
 * The callback of PersonInfoRequestTask: GuestBackListener under the name its callers use.
 */
public interface ResultListener extends GuestBackListener {

}

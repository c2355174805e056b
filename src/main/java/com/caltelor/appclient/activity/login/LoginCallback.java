/*
 * Receives the outcome of a login request, either a numeric error code or the raw response body.
 */
package com.caltelor.appclient.activity.login;

public interface LoginCallback
{

    public abstract void onError(Integer errorCode);

    public abstract void onSuccess(String response);
}

/*
 * Receives the result of the SMS request from SendCodeListener; both handlers are empty, so the
 * countdown runs whatever the request returns.
 */
package com.caltelor.appclient.activity.login;

final class SendCodeCallback implements ResultCallback
{
    final SendCodeListener parent;

    SendCodeCallback(SendCodeListener sendcodelistener)
    {
        parent = sendcodelistener;
    }

    @Override
    public final void onError(Integer integer)
    {

    }

    @Override
    public final void onSuccess(String body)
    {

    }
}

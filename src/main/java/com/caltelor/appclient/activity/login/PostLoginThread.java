/*
 * Calls pauseUnfinished on LoginActivity's downloadDao from a background thread, reaching it
 * through the callback's activity reference.
 */
package com.caltelor.appclient.activity.login;

final class PostLoginThread extends Thread
{
    final LoginResultCallback callback;

    PostLoginThread(LoginResultCallback loginresultcallback)
    {
        callback = loginresultcallback;
    }

    @Override
    public final void run()
    {
        callback.activity.downloadDao.pauseUnfinished();
    }
}

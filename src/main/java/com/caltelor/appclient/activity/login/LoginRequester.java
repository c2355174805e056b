/*
 * Starts a new LoginTask for each call; the result reaches the callback from
 * LoginTask.onPostExecute on the UI thread.
 */
package com.caltelor.appclient.activity.login;

import java.util.TreeMap;

/**
 * 登陆请求
 *
 */
public final class LoginRequester
{
    
    public final void send(TreeMap requestParams,
                           LoginCallback callback)
    {
        LoginTask task = new LoginTask(this, requestParams, callback);
        task.execute(new Void[0]);
    }
}

/*
 * Handles messages for the personal activity. For what 365 it loads animations through AnimConfig
 * and starts LoginActivity. Every other what is ignored.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

final class LoginRedirectHandler extends Handler
{
    final Main_Activity_Personal activity;

    LoginRedirectHandler(Main_Activity_Personal main_activity_personal)
    {
        super();
        activity = main_activity_personal;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // All handling is skipped while the current thread is flagged as interrupted.
        if(Thread.currentThread().isInterrupted())
            return;
        switch(message.what)
        {
        default:
            return;

        case 365:
            Intent intent = new Intent(activity, LoginActivity.class);
            AnimConfig.loadAnimations();
            activity.startActivity(intent);
            return;
        }
    }
}

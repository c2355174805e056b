/*
 * On each timer run, posts a new Message with what set to 333 to the home activity's handler,
 * which moves the work off the timer's thread.
 */
package com.caltelor.appclient.activity;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask
{
    final Main_Activity_Home activity;

    CountdownTimerTask(Main_Activity_Home activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        Message message = new Message();
        message.what = 333;
        activity.handler.sendMessage(message);
    }
}

/*
 * Turns each message with what == 1 into one tick of RegisterActivity's SMS-code countdown on the
 * thread that created the handler. Each tick updates the button text, and at zero it restores the
 * button so a new code can be requested.
 */
package com.caltelor.appclient.activity.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler
{
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1:
                // Decrements before displaying, so with countdownLength 60 the first tick shows 59
                // and the sixtieth tick reaches 0.
                activity.remainingSeconds--;
                activity.sendCodeButton.setText((new StringBuilder("重新获取手机验证码")).append(activity.remainingSeconds).append("秒").toString());
                if (activity.remainingSeconds == 0)
                {
                    // Cancelling the task stops further ticks; remainingSeconds is reset to
                    // countdownLength only when a task exists to cancel.
                    if (activity.countdownTask != null)
                    {
                        activity.countdownTask.cancel();
                        activity.remainingSeconds = activity.countdownLength;
                    }
                    activity.sendCodeButton.setText("获取短息验证码");
                    activity.sendCodeButton.setTextColor(Color.parseColor("#000000"));
                    activity.sendCodeButton.setEnabled(true);
                    // Setting this back to true lets SendCodeListener start a new request and
                    // countdown.
                    activity.canRequestCode = true;
                }
                break;
        }
        super.handleMessage(message);
    }
}

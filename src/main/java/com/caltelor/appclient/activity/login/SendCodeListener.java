/*
 * Handles the request-code button on RegisterActivity. A valid phone number with no countdown
 * running disables the button, starts a one-second countdown on a daemon Timer, stores a random
 * four-digit code and the number in AppConfig, and sends both through RequestSender in a signed
 * map. An invalid number only shows a toast.
 */
package com.caltelor.appclient.activity.login;

import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TreeMap;

final class SendCodeListener implements View.OnClickListener
{
    final RegisterActivity activity;

    SendCodeListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (RegisterActivity.isValidPhone(activity.phoneInput.getText().toString()))
        {
            // canRequestCode is cleared here and set back to true by CountdownHandler when
            // remainingSeconds reaches 0, so clicks in between do nothing.
            if (activity.canRequestCode)
            {
                activity.canRequestCode = false;
                activity.sendCodeButton.setEnabled(false);
                activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.gray));
                // A daemon Timer does not keep the process alive; the task below runs at once and
                // then every 1000 ms.
                activity.countdownTimer = new Timer(true);
                activity.countdownTask = new RegisterTimerTask(activity);
                activity.countdownTimer.schedule(activity.countdownTask, 0L, 1000L);
                // 四位验证码
                AppConfig.verifyCode = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
                // The code set just above is nextInt(9000) + 1000, so it lies from 1000 to 9999
                // and always has four digits; the number is stored next to it in AppConfig.
                AppConfig.verifyPhone = activity.phoneInput.getText().toString();
                
                // The TreeMap hands signParams its keys in sorted order; the generated code
                // travels as the content value.
                TreeMap<String,String> requestParams = new TreeMap<String,String>();
                requestParams.put("mobile", activity.phoneInput.getText().toString());
                requestParams.put("content", AppConfig.verifyCode);
                requestParams.put("commandid", "sms");

                RequestSender requestSender = new RequestSender();
                requestSender.send(AppUtils.signParams(requestParams), new SendCodeCallback(this));
            }
        }
        else
        {
            ToastUtil.showToast(activity, "手机号格式不正确").show();
        }
    }
}

/*
 * Starts phone verification from the home screen. When the entered number passes isValidPhone, it
 * disables and greys the get-code button and starts a one-second countdown on a Timer. It then
 * creates a four-digit code, keeps it and the phone number in AppConfig, and sends a signed sms
 * request carrying both. A number that fails the check only shows a toast.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.RequestSender;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

final class SendCodeClickListener
  implements View.OnClickListener
{
  final Main_Activity_Home home;

  SendCodeClickListener(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onClick(View v)
  {
    if (Main_Activity_Home.isValidPhone(this.home.phoneEditText.getText().toString()))
    {
      this.home.getCodeButton.setEnabled(false);
      this.home.getCodeButton.setTextColor(this.home.getResources().getColor(R.color.gray));

      // Timer(true) runs on a daemon thread; the task fires at once and then every 1000 ms.
      this.home.timer = new Timer(true);
      this.home.countdownTask = new CountdownTimerTask(this.home);
      this.home.timer.schedule(this.home.countdownTask, 0L, 1000L);

      // nextInt(9000) yields 0 to 8999, so the code is always 1000 to 9999; for example, 523 gives
      // "1523".
      AppConfig.verifyCode = String.valueOf(1000 + new SecureRandom().nextInt(9000));
      AppConfig.verifyPhone = this.home.phoneEditText.getText().toString();

      // TreeMap keeps the keys sorted (commandid, content, mobile), so signParams always sees the
      // same order.
      Map params = new TreeMap();
      params.put("mobile", this.home.phoneEditText.getText().toString());
      params.put("content", AppConfig.verifyCode);
      params.put("commandid", "sms");

      RequestSender sender = new RequestSender();
      sender.send(AppUtils.signParams(params), new SendCodeCallback(this));
    }
    else
    {
      ToastUtil.showToast(this.home, "手机号格式不正确").show();
    }
  }
}

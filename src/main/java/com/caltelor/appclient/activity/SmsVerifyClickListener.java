/*
 * Checks the typed phone number and SMS code, then asks the server to update the user's mobile
 * number. The phone format is checked first, then whether the code is empty, then whether it
 * equals AppConfig.verifyCode. The last check is whether the phone still equals
 * AppConfig.verifyPhone. Each failed check shows its own toast and stops.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.caltelor.appclient.activity.login.RequestSender;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

final class SmsVerifyClickListener
  implements View.OnClickListener
{
  final Main_Activity_Home home;

  SmsVerifyClickListener(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onClick(View v)
  {
    String code = this.home.codeEditText.getText().toString();

    // The phone format is checked before the code, so a bad number is reported even when the code
    // is also wrong.
    if (Main_Activity_Home.isValidPhone(this.home.phoneEditText.getText().toString()))
    {
      if (TextUtils.isEmpty(code))
      {
        ToastUtil.showToast(this.home, "请填写验证码").show();
      }
      else if (code.equals(AppConfig.verifyCode))
      {
        // The code only counts for the number it was sent to. Editing the phone after the code
        // arrives gives the mismatch toast.
        if (this.home.phoneEditText.getText().toString().equals(AppConfig.verifyPhone))
        {
          // The progress dialog is kept on the activity so the callback can dismiss it.
          this.home.progressDialog = ProgressDialog.show(this.home, "", "loading...", true, true);
          // replace the used code so it cannot be entered again
          AppConfig.verifyCode = String.valueOf(1000 + new SecureRandom().nextInt(9000));

          // Sorted keys feed signParams; phonevalid 1 goes with the updatemobile command.
          Map params = new TreeMap();
          params.put("userid", AppConfig.userId);
          params.put("mobile", this.home.phoneEditText.getText().toString());
          params.put("phonevalid", "1");
          params.put("commandid", "updatemobile");
          params.put("mac", AppUtils.getMacAddress(this.home));
          params.put("phpsessid", AppConfig.sessionId);
          params.put("userid", AppConfig.userId);

          RequestSender sender = new RequestSender();
          sender.send(AppUtils.signParams(params), new SmsVerifyCallback(this));
        }
        else
        {
          ToastUtil.showToast(this.home, "手机号与验证码不匹配").show();
        }
      }
      else
      {
        ToastUtil.showToast(this.home, "验证码错误").show();
      }
    }
    else
      ToastUtil.showToast(this.home, "手机号格式不正确").show();
  }
}

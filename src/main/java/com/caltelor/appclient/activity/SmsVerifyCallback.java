/*
 * Handles the reply to the SMS verification request sent by SmsVerifyClickListener. A failed
 * request or parse dismisses the progress dialog and shows a toast. A successful parse stores "1"
 * under phonevalid, dismisses the dialog, hides the phone verification layout and confirms with a
 * toast.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.activity.login.ResultCallback;
import com.caltelor.appclient.response.StatusResponse;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class SmsVerifyCallback
  implements ResultCallback
{
  final SmsVerifyClickListener parent;

  SmsVerifyCallback(SmsVerifyClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onError(Integer code)
  {
    ToastUtil.showToast(this.parent.home, "抱歉!验证失败").show();
    if (this.parent.home.progressDialog != null) {
      this.parent.home.progressDialog.dismiss();
    }
  }

  @Override
  public final void onSuccess(String json)
  {
    System.out.println("短信验证 ==>" + json);

    StatusResponse response = new StatusResponse();
    // A parse failure shows the server's own message, whereas onError shows a fixed text.
    if (!response.parse(json))
    {
      if (this.parent.home.progressDialog != null) {
        this.parent.home.progressDialog.dismiss();
      }
      ToastUtil.showToast(this.parent.home, response.getMessage()).show();
      return;
    }
    // The flag is written before the UI changes, through AppUtils.putPreference with the home
    // activity as context.
    AppUtils.putPreference(this.parent.home, "phonevalid", "1");
    if (this.parent.home.progressDialog != null) {
      this.parent.home.progressDialog.dismiss();
    }
    this.parent.home.phoneValidLayout.setVisibility(View.GONE);
    ToastUtil.showToast(this.parent.home, "恭喜您!已通过手机验证").show();
  }
}

/*
 * Handles the reply to the personal-info request sent by PersonInfoClickListener. An error flag
 * shows the text ErrorMessages maps it to. A reply that ProfileResponse parses successfully stores
 * the profile in AppConfig.personInfo and opens PersonalActivity. A failed parse whose message
 * reports a login on another device or a timeout opens the relogin dialog, driven by the personal
 * screen's handler. Any other message is shown as a toast. Each path dismisses the loading dialog
 * if one is set.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.widget.Toast;

import com.caltelor.appclient.activity.personal.PersonalActivity;
import com.caltelor.appclient.activity.personal.ResultListener;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.response.ProfileResponse;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

// 个人信息请求结果处理
final class PersonInfoCallback implements ResultListener {
    private final PersonInfoClickListener listener;
    PersonInfoCallback(PersonInfoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Integer flag) {
        Toast toast = ToastUtil.showToast(listener.personalActivity,
                ErrorMessages.getErrorMessage(flag));
        toast.show();
        // The progress dialog field may be null, so it is checked before each dismiss.
        if (listener.personalActivity.progressDialog != null) {
            listener.personalActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(String result) {
        System.out.println("getPersonInfo == >" + result);
        ProfileResponse resp = new ProfileResponse();
        boolean flag = resp.parse(result);
        if (flag) {
            // personInfo is set before startActivity, so it is already filled when
            // PersonalActivity is launched.
            AppConfig.personInfo = resp.getProfile();
            Intent intent = new Intent(listener.personalActivity, PersonalActivity.class);
            AnimConfig.loadAnimations();
            listener.personalActivity.startActivity(intent);
            if (listener.personalActivity.progressDialog != null) {
                listener.personalActivity.progressDialog.dismiss();
            }
        } else {
            // Only these two exact message strings lead to the relogin dialog; any other failure
            // text is just shown as a toast.
            if (resp.getMessage().equals("你的帐号已在其它设备上登录")
                    || resp.getMessage().equals("登录超时")) {
                if (listener.personalActivity.progressDialog != null) {
                    listener.personalActivity.progressDialog.dismiss();
                }
                // The loading dialog is dismissed before the relogin dialog is shown, and the
                // activity's handler is passed in.
                AppUtils.showReloginDialog(listener.personalActivity, resp.getMessage(), listener.personalActivity.handler);
            } else {
                Toast toast = ToastUtil.showToast(listener.personalActivity,
                        resp.getMessage());
                toast.show();
                if (listener.personalActivity.progressDialog != null) {
                    listener.personalActivity.progressDialog.dismiss();
                }
            }
        }
    }

}

/*
 * Handles the profile reply requested after a card activation and reaches the activity through
 * callback.outer.activity. When ProfileResponse parses, it replaces AppConfig.profile, saves three
 * membership fields as preferences, refreshes CardActivity's class items and closes the activity
 * with pendingTab set to 2. When parsing fails, either of the two session messages (logged in on
 * another device, login timeout) opens a relogin dialog tied to the activity's handler. Any other
 * message is shown as a toast.
 */
package com.caltelor.appclient.activity.personal;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.ProfileResponse;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

/**
 * 密卡个人信息回调
 */
final class MemberCardPersonInfoCallback
        implements ResultListener {

    final CardActivateCallback callback;

    MemberCardPersonInfoCallback(CardActivateCallback cardactivatecallback) {
        callback = cardactivatecallback;
    }

    /**
     * Shows only the text ErrorMessages gives for the code; the progress dialog is not touched on
     * this path.
     */
    public final void onError(Integer integer) {
        ToastUtil.showToast(callback.outer.activity, ErrorMessages.getErrorMessage(integer)).show();
    }

    public final void onSuccess(String s) {
        System.out.println((new StringBuilder("getPersonInfo == >")).append(s)
                .toString());
        ProfileResponse profileresponse = new ProfileResponse();
        if (profileresponse.parse(s)) {
            // The three preference writes below read from AppConfig.profile, so it has to be
            // assigned first.
            AppConfig.profile = profileresponse.getProfile();
            AppUtils.putPreference(callback.outer.activity, "memberinfo",
                    AppConfig.profile.getMemberInfo());
            AppUtils.putPreference(callback.outer.activity, "memberexptime",
                    AppConfig.profile.getMemberExpTime());
            AppUtils.putPreference(callback.outer.activity, "memberperiod",
                    AppConfig.profile.getMemberPeriod());
            CardActivity.updateClassItems(AppConfig.profile);
            // This is the same exit as the card back button: pendingTab 2, finish, then the
            // in_1/out_1 transition.
            MainActivity.pendingTab = 2;
            callback.outer.activity.finish();
            callback.outer.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
            return;
        }
        // The message is compared as exact text, so any other wording from the server goes to the
        // toast branch.
        if (profileresponse.getMessage().equals("你的帐号已在其它设备上登录")
                || profileresponse.getMessage().equals("登录超时")) {
            if (callback.outer.activity.progressDialog != null)
                callback.outer.activity.progressDialog.dismiss();
            AppUtils.showReloginDialog(callback.outer.activity, profileresponse
                    .getMessage(), callback.outer.activity.handler);
            return;
        } else {
            ToastUtil.showToast(callback.outer.activity, profileresponse.getMessage()).show();
            return;
        }
    }
}

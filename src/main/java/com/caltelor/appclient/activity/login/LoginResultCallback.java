/*
 * Handles the result of a login request for LoginActivity. On error it shows the message for the
 * code. On success it parses the body into UserInfoResponse, saves the credentials and membership
 * fields to preferences, rebuilds AppConfig.classItems from the comma-separated membership
 * strings, starts PostLoginThread and closes the login screen. The progress dialog is dismissed on
 * every path.
 */
package com.caltelor.appclient.activity.login;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.UserInfoResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.model.ClassItem;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class LoginResultCallback implements LoginCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onError(Integer errorCode) {
        // ErrorMessages maps the code from LoginTask, whether an HTTP status or one of its own
        // codes, to the text shown.
        ToastUtil.showToast(activity, ErrorMessages.getErrorMessage(errorCode)).show();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(String responseBody) {

        System.out.println("登录" + " ==> " + responseBody);

        UserInfoResponse classResponse = new UserInfoResponse();

        // the response is success
        if (classResponse.parse(responseBody)) {
            // The user id goes into global config first, before the preferences are written.
            AppConfig.userId = classResponse.getUserId();

            // The current field texts are saved, and the next LoginActivity.onCreate restores them
            // when both are non-empty.
            AppUtils.putPreference(activity, "account", activity.accountInput.getText().toString());
            AppUtils.putPreference(activity, "password", activity.passwordInput.getText().toString());
            AppUtils.putPreference(activity, "phonevalid", classResponse.getPhoneValid());
            AppUtils.putPreference(activity, "memberinfo", classResponse.getMemberInfo());
            AppUtils.putPreference(activity, "memberexptime", classResponse.getMemberExpTime());
            AppUtils.putPreference(activity, "memberperiod", classResponse.getMemberPeriod());
            AppUtils.putPreference(activity, "membersubjectid", classResponse.getMemberSubjectId());
            AppUtils.putPreference(activity, "mAvatar", classResponse.getAvatar());

            // Cleared first so that a repeated login does not append duplicate items.
            AppConfig.classItems.clear();
            // The count is the number of commas in memberPeriod plus one; for example "3,6" gives
            // 2. Each of the four strings is then split and indexed at the same position, so each
            // must hold at least that many entries.
            int size = AppUtils.countCommas(classResponse.getMemberPeriod()) + 1;
            for (int i = 0; i < size; i++) {
                ClassItem item = new ClassItem(classResponse.getMemberInfo().split(",")[i], classResponse
                        .getMemberExpTime().split(",")[i], classResponse.getMemberPeriod().split(",")[i],
                        classResponse.getMemberSubjectId().split(",")[i]);

                AppConfig.classItems.add(item);
            }

            // Pausing unfinished downloads runs on its own thread instead of the UI thread.
            new PostLoginThread(this).start();

            activity.finish();
            activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);

            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

        } else {
            // the response is failed
            ToastUtil.showToast(activity, classResponse.getMessage()).show();
            // On a failed parse the dialog is dismissed but the activity stays open so the user
            // can retry.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        }
    }
}

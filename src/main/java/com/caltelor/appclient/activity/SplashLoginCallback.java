/*
 * Handles the login reply made at startup. A parsed reply sets AppConfig.userId, saves the
 * membership fields and the avatar to preferences, rebuilds AppConfig.classItems from the
 * comma-separated membership lists and starts LoginSyncThread. Message 200 is then sent to the
 * splash activity's startupHandler whatever the reply, and onError sends it too, so the handler
 * gets the same message whether or not the login worked.
 */
package com.caltelor.appclient.activity;

import android.os.Message;

import com.caltelor.appclient.response.UserInfoResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassItem;
import com.caltelor.util.AppUtils;

final class SplashLoginCallback implements com.caltelor.appclient.activity.login.LoginCallback {
	final StartupHandler holder;

	SplashLoginCallback(final StartupHandler holder) {
		this.holder = holder;
	}

	@Override
	public final void onError(final Integer code) {
        final Message msg = new Message();
        msg.what = 200;
        holder.activity.startupHandler.sendMessage(msg);
	}

    @Override
    public final void onSuccess(String message) {
        System.out.println("登录 ==> " + message);
        final UserInfoResponse response = new UserInfoResponse();
        if (response.parse(message)) {
            AppConfig.userId = response.getUserId();
            AppUtils.putPreference(holder.activity, "phonevalid",
                    response.getPhoneValid());
            AppUtils.putPreference(holder.activity, "memberinfo",
                    response.getMemberInfo());
            AppUtils.putPreference(holder.activity, "memberexptime",
                    response.getMemberExpTime());
            AppUtils.putPreference(holder.activity, "memberperiod",
                    response.getMemberPeriod());
            AppUtils.putPreference(holder.activity, "membersubjectid",
                    response.getMemberSubjectId());

            AppUtils.putPreference(holder.activity, "mAvatar",
                    response.getAvatar());

            // The list is cleared first so that a repeat login does not leave old entries beside
            // the new ones.
            AppConfig.classItems.clear();
            // The entry count comes from the commas in memberPeriod: "3,6,12" has two commas,
            // giving three ClassItems built from index 0, 1 and 2 of each of the four split
            // strings.
            int countValue = AppUtils.countCommas(response.getMemberPeriod()) + 1;
            for (int countNum = 0; countNum < countValue; countNum++) {
                ClassItem classItem = new ClassItem(
                        response.getMemberInfo().split(",")[countNum],
                        response.getMemberExpTime().split(",")[countNum],
                        response.getMemberPeriod().split(",")[countNum],
                        response.getMemberSubjectId().split(",")[countNum]);
                AppConfig.classItems.add(classItem);
            }
            new LoginSyncThread(this).start();
        }

        final Message msg = new Message();
        msg.what = 200;
        holder.activity.startupHandler.sendMessage(msg);
    }
}

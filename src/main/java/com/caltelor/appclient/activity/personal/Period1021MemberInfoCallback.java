/*
 * Handles the profile reply chained after a period 1021 activation and reaches the activity
 * through callback.listener.callback.outer.activity. When ProfileResponse parses, it replaces
 * AppConfig.profile and saves memberinfo, memberexptime and memberperiod. It then refreshes
 * CardActivity's class items, sets pendingTab to 2 and closes the activity. When parsing fails, it
 * shows the relogin dialog for the two session messages and a toast for anything else.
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
 * 1021个人信息回调
 * 
 * 
 */
final class Period1021MemberInfoCallback
		implements
			ResultListener {

	final Period1021ActivateCallback callback;

	Period1021MemberInfoCallback(Period1021ActivateCallback period1021activatecallback) {
		callback = period1021activatecallback;
	}

	/**
	 * A request failure only shows a toast, and the screen stays open with the activated card
	 * already displayed by Period1021ActivateCallback.
	 */
	public final void onError(Integer integer) {
		ToastUtil.showToast(callback.listener.callback.outer.activity, ErrorMessages.getErrorMessage(integer)).show();
	}

	public final void onSuccess(String s) {
		System.out.println((new StringBuilder("getPersonInfo == >")).append(s)
				.toString());
		ProfileResponse profileresponse = new ProfileResponse();
		if (profileresponse.parse(s)) {
			// The preference writes below read from AppConfig.profile, so this assignment has to
			// come first.
			AppConfig.profile = profileresponse.getProfile();
			AppUtils.putPreference(callback.listener.callback.outer.activity, "memberinfo",
					AppConfig.profile.getMemberInfo());
			AppUtils.putPreference(callback.listener.callback.outer.activity, "memberexptime",
					AppConfig.profile.getMemberExpTime());
			AppUtils.putPreference(callback.listener.callback.outer.activity, "memberperiod",
					AppConfig.profile.getMemberPeriod());
			CardActivity.updateClassItems(AppConfig.profile);
			MainActivity.pendingTab = 2;
			callback.listener.callback.outer.activity.finish();
			callback.listener.callback.outer.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
			return;
		}
		// The message is matched by exact text; any other wording falls to the toast.
		if (profileresponse.getMessage().equals("你的帐号已在其它设备上登录")
				|| profileresponse.getMessage().equals("登录超时")) {
			if (callback.listener.callback.outer.activity.progressDialog != null)
				callback.listener.callback.outer.activity.progressDialog.dismiss();
			AppUtils.showReloginDialog(callback.listener.callback.outer.activity, profileresponse
					.getMessage(), callback.listener.callback.outer.activity.handler);
		} else {
			ToastUtil.showToast(callback.listener.callback.outer.activity, profileresponse.getMessage()).show();
		}
	}
}

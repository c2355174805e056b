/*
 * Handles the updateinfo reply for PersonalActivity. When ProfileResponse parses, it closes the
 * activity with pendingTab set to 2. When parsing fails, it shows the relogin dialog for the two
 * session messages or a toast with the server message. Every path, onError included, dismisses the
 * progress dialog opened by SaveInfoClickListener.
 */
package com.caltelor.appclient.activity.personal;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.ProfileResponse;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

/**
 * 保存信息回调
 * 
 * 
 */
final class SaveInfoCallback implements ResultListener {

	final SaveInfoClickListener listener;

	SaveInfoCallback(SaveInfoClickListener saveinfoclicklistener) {
		listener = saveinfoclicklistener;
	}

	public final void onError(Integer errorCode) {
		ToastUtil.showToast(listener.activity, ErrorMessages
				.getErrorMessage(errorCode)).show();
		if (listener.activity.progressDialog != null)
			listener.activity.progressDialog.dismiss();
	}

	public final void onSuccess(String body) {
		System.out.println("updateInfo == >" + body);
		ProfileResponse profileresponse = new ProfileResponse();
		// Unlike the activation profile callbacks, this path does not store the parsed profile in
		// AppConfig or in preferences.
		if (profileresponse.parse(body)) {
			if (listener.activity.progressDialog != null)
				listener.activity.progressDialog.dismiss();
			MainActivity.pendingTab = 2;
			listener.activity.finish();
			listener.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
		} else if (profileresponse.getMessage().equals("你的帐号已在其它设备上登录")
				|| profileresponse.getMessage().equals("登录超时")) {
			// The loading dialog is closed before the relogin dialog opens, so the two do not
			// overlap.
			if (listener.activity.progressDialog != null)
				listener.activity.progressDialog.dismiss();
			AppUtils.showReloginDialog(listener.activity, profileresponse
					.getMessage(), listener.activity.handler);
		} else {
			if (listener.activity.progressDialog != null)
				listener.activity.progressDialog.dismiss();
			ToastUtil.showToast(listener.activity, profileresponse.getMessage()).show();
		}
	}
}

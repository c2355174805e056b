/*
 * Handles the result of a registration request sent by RegisterClickListener. A failure shows a
 * toast for the numeric error code. A success is parsed: an accepted reply stores the account and
 * password as preferences, opens LoginSuccessShow and finishes the registration screen, while a
 * rejected reply shows the server's message. Every path dismisses the activity's progress dialog
 * when one is set.
 */
package com.caltelor.appclient.activity.login;

import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.UserIdResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class RegisterCallback implements ResultCallback {
	final RegisterClickListener listener;
	private final String username;
	private final String password;

	RegisterCallback(RegisterClickListener listener,
			String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onError(Integer errorCode) {
		ToastUtil.showToast(listener.activity,
				ErrorMessages.getErrorMessage(errorCode)).show();
		if (listener.activity.progressDialog != null) {
			listener.activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void onSuccess(String response) {
		System.out.println("注册 ==> " + response);
		UserIdResponse userIdResponse = new UserIdResponse();
		// When parse returns false, getMessage supplies the text for the toast in the else branch
		// instead of moving on.
		if (userIdResponse.parse(response)) {
			ToastUtil.showToast(listener.activity, "注册成功").show();
			// These preferences are written before the activity finishes, so later screens such as
			// CardActivity can read "account" back through AppUtils.getPreference.
			AppUtils.putPreference(listener.activity, "account",
					this.username);
			AppUtils.putPreference(listener.activity, "password",
					this.password);
			this.listener.activity.startActivity(new Intent(this.listener.activity,
					LoginSuccessShow.class));
			this.listener.activity.overridePendingTransition(R.anim.in_1,
					R.anim.out_1);
			this.listener.activity.finish();
			if (this.listener.activity.progressDialog != null) {
				this.listener.activity.progressDialog.dismiss();
			}
		} else {
			ToastUtil.showToast(listener.activity,
					userIdResponse.getMessage()).show();
			if (this.listener.activity.progressDialog != null) {
				this.listener.activity.progressDialog.dismiss();
			}
		}
	}
}

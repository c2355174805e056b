package com.caltelor.appclient.activity.login;

import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.UserIdResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class RegisterCallback implements ResultCallback {
	final RegisterClickListener outer;
	private final String username;
	private final String password;

	RegisterCallback(RegisterClickListener outer,
			String username, String password) {
		this.outer = outer;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onError(Integer errorCode) {
		ToastUtil.showToast(outer.activity,
				ErrorMessages.getErrorMessage(errorCode)).show();
		if (outer.activity.progressDialog != null) {
			outer.activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void onSuccess(String response) {
		System.out.println("注册 ==> " + response);
		UserIdResponse userIdResponse = new UserIdResponse();
		if (userIdResponse.parse(response)) {
			ToastUtil.showToast(outer.activity, "注册成功").show();
			AppUtils.putPreference(outer.activity, "account",
					this.username);
			AppUtils.putPreference(outer.activity, "password",
					this.password);
			this.outer.activity.startActivity(new Intent(this.outer.activity,
					LoginSuccessShow.class));
			this.outer.activity.overridePendingTransition(R.anim.in_1,
					R.anim.out_1);
			this.outer.activity.finish();
			if (this.outer.activity.progressDialog != null) {
				this.outer.activity.progressDialog.dismiss();
			}
		} else {
			ToastUtil.showToast(outer.activity,
					userIdResponse.getMessage()).show();
			if (this.outer.activity.progressDialog != null) {
				this.outer.activity.progressDialog.dismiss();
			}
		}
	}
}

/*
 * Validates the registration form on click and, if all checks pass, sends a signed register
 * command through RequestSender, with a RegisterCallback for the reply. Checks run in a fixed
 * order and stop at the first failure with a toast: empty fields, code against
 * AppConfig.verifyCode, password against its confirmation, email format and length, password
 * length, then phone against AppConfig.verifyPhone. Before sending, it opens a cancelable progress
 * dialog that the callback later dismisses, and stores a UserInfo in AppConfig.UserAccount.
 */
package com.caltelor.appclient.activity.login;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.UserInfo;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.util.TreeMap;

final class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String email = this.activity.emailInput.getText().toString();
		String password = this.activity.passwordInput.getText().toString();
		String confirm = this.activity.confirmInput.getText().toString();
		// The spinner's label is not sent as is; below it serves as a preference key, and the
		// stored value becomes the grade parameter.
		String grade = this.activity.gradeSpinner.getSelectedItem().toString();
		String code = this.activity.codeInput.getText().toString();//验证码
		String phone = this.activity.phoneInput.getText().toString();
		
		if (TextUtils.isEmpty(email))
			ToastUtil.showToast(this.activity, "请填写账号").show();
		else if (TextUtils.isEmpty(password))
			ToastUtil.showToast(this.activity, "请填写密码").show();
		else if (TextUtils.isEmpty(confirm))
			ToastUtil.showToast(this.activity, "请填写重复密码").show();
		else if (TextUtils.isEmpty(phone))
			ToastUtil.showToast(this.activity, "请填写手机号").show();
		else if (TextUtils.isEmpty(code))
			ToastUtil.showToast(this.activity, "请填写验证码").show();
		else if (!code.equals(AppConfig.verifyCode))
			ToastUtil.showToast(this.activity, "验证码错误").show();
		else if (!password.equals(confirm)) {
			ToastUtil.showToast(activity, "密码不一致").show();
		} else if (RegisterActivity.isValidEmail(email)
				&& email.length() <= 31) {
			// Both bounds are inclusive: lengths 6 and 15 pass, while 5 and 16 show the length
			// toast.
			if (password.length() >= 6 && password.length() <= 15) {
				if(phone.equals(AppConfig.verifyPhone)){
					this.activity.progressDialog = ProgressDialog
							.show(this.activity, "", "loading...", true, true);
					// A TreeMap iterates its keys in sorted order, so signParams sees them in a
					// fixed order regardless of insertion order.
					TreeMap map = new TreeMap();
					map.put("account", email);
					map.put("password", password);
					map.put("grade", AppUtils.getPreference(activity, grade));
					map.put("mobile", phone);
					// This branch is reached only after the phone matched AppConfig.verifyPhone,
					// and it always sends the flag as "1".
					map.put("phonevalid", "1");
					map.put("commandid", "register");
					AppConfig.UserAccount = new UserInfo(email, password,AppUtils.getPreference(activity, grade),phone);
					
					RequestSender sender = new RequestSender();
					sender.send(AppUtils.signParams(map),
							new RegisterCallback(this, email, password));
				} else {
					ToastUtil.showToast(activity, "手机号与验证码不匹配").show();
				}
				
			} else {
				ToastUtil.showToast(this.activity, "密码长度应在6～15位！").show();
			}
		} else {
			ToastUtil.showToast(this.activity, "账号不为邮箱或格式不正确").show();
		}
	}
}

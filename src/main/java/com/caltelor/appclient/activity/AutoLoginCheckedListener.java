/*
 * Keeps the auto-login setting in step with its CheckBox: each change of the checked state stores
 * "1" or "0" under the sys_autologin preference and shows 开启 or 关闭 in the system screen's sys_tv1
 * label.
 */
package com.caltelor.appclient.activity;

import android.widget.CompoundButton;

import com.caltelor.util.AppUtils;

// 自动登录 CheckBox 监听器
final class AutoLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final Main_Activity_System systemActivity;
	AutoLoginCheckedListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			AppUtils.putPreference(systemActivity, "sys_autologin", "1");
			systemActivity.sys_tv1.setText("开启");
		} else {
			AppUtils.putPreference(systemActivity, "sys_autologin", "0");
			systemActivity.sys_tv1.setText("关闭");
		}
	}
};

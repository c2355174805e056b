/*
 * Flips the auto-login setting when its row is clicked. It reads sys_autologin, writes the
 * opposite value, and updates both the sys_tv1 label and the sys_cb1 CheckBox so that preference,
 * text and box agree.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.util.AppUtils;

// 自动登录点击事件
final class AutoLoginToggleListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	AutoLoginToggleListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onClick(View v) {
		// Only the exact values "1" and "0" are handled; any other stored value leaves the
		// preference and both views as they are.
		if (AppUtils.getPreference(systemActivity,
				"sys_autologin").equals("1")) {
			AppUtils.putPreference(systemActivity, "sys_autologin",
					"0");
			systemActivity.sys_tv1.setText("关闭");
			systemActivity.sys_cb1.setChecked(false);
		} else if (AppUtils
				.getPreference(systemActivity, "sys_autologin")
				.equals("0")) {
			AppUtils.putPreference(systemActivity, "sys_autologin",
					"1");
			systemActivity.sys_tv1.setText("开启");
			systemActivity.sys_cb1.setChecked(true);
		}
	}
};

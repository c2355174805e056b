/*
 * Keeps the auto-update setting in step with its CheckBox: each change of the checked state stores
 * "1" or "0" under the sys_autoupdate preference and shows 开启 or 关闭 in the sys_tv4 label.
 */
package com.caltelor.appclient.activity;

import android.widget.CompoundButton;

import com.caltelor.util.AppUtils;

// 自动升级 CheckBox监听器
final class AutoUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener {

	private final Main_Activity_System systemActivity;
	AutoUpdateCheckedListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			AppUtils.putPreference(systemActivity, "sys_autoupdate", "1");
			systemActivity.sys_tv4.setText("开启");
		} else {
			AppUtils.putPreference(systemActivity, "sys_autoupdate", "0");
			systemActivity.sys_tv4.setText("关闭");
		}
	}
};

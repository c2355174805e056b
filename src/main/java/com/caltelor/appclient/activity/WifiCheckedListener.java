/*
 * Keeps the WiFi-only setting in step with its CheckBox: each change of the checked state stores
 * "1" or "0" under the sys_wifi preference and shows 开启 or 关闭 in the sys_tv2 label.
 */
package com.caltelor.appclient.activity;

import android.widget.CompoundButton;

import com.caltelor.util.AppUtils;

// WIFI环境下 CheckBox 监听器
final class WifiCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final Main_Activity_System systemActivity;
	WifiCheckedListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			AppUtils.putPreference(systemActivity, "sys_wifi", "1");
			systemActivity.sys_tv2.setText("开启");
		} else {
			AppUtils.putPreference(systemActivity, "sys_wifi", "0");
			systemActivity.sys_tv2.setText("关闭");
		}
	}
}

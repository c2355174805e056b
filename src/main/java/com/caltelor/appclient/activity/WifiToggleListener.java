/*
 * Flips the WiFi setting when its row is clicked. It reads sys_wifi, writes the opposite value,
 * and updates both the sys_tv2 label and the sys_cb2 CheckBox so that they match.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.util.AppUtils;

// wifi 点击事件
final class WifiToggleListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	WifiToggleListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onClick(View v) {
		// Only the exact values "1" and "0" are acted on; any other stored value leaves everything
		// unchanged.
		if (AppUtils.getPreference(systemActivity, "sys_wifi")
				.equals("1")) {
			AppUtils.putPreference(systemActivity, "sys_wifi", "0");
			systemActivity.sys_tv2.setText("关闭");
			systemActivity.sys_cb2.setChecked(false);
		} else if (AppUtils.getPreference(systemActivity, "sys_wifi")
				.equals("0")) {
			AppUtils.putPreference(systemActivity, "sys_wifi", "1");
			systemActivity.sys_tv2.setText("开启");
			systemActivity.sys_cb2.setChecked(true);
		}
	}
}

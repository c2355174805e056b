/*
 * Flips the auto-update setting when its row is clicked. It reads sys_autoupdate, writes the
 * opposite value, and updates both the sys_tv4 label and the sys_cb4 CheckBox so that all three
 * agree.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.util.AppUtils;

// 自动升级点击事件
final class AutoUpdateToggleListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	AutoUpdateToggleListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onClick(View v) {
		// Only the exact values "1" and "0" are acted on; any other stored value leaves everything
		// unchanged.
		if (AppUtils.getPreference(systemActivity, "sys_autoupdate")
				.equals("1")) {
			AppUtils.putPreference(systemActivity, "sys_autoupdate", "0");
			systemActivity.sys_tv4.setText("关闭");
			systemActivity.sys_cb4.setChecked(false);
		} else if (AppUtils.getPreference(systemActivity, "sys_autoupdate")
				.equals("0")) {
			AppUtils.putPreference(systemActivity, "sys_autoupdate", "1");
			systemActivity.sys_tv4.setText("开启");
			systemActivity.sys_cb4.setChecked(true);
		}
	}
};

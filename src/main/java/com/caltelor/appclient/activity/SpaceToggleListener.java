/*
 * Flips the space-cleanup setting when its row is clicked. It reads sys_space, writes the opposite
 * value, and updates both the sys_tv3 label and the sys_cb3 CheckBox so that they match.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.util.AppUtils;

// 空间清理点击事件
final class SpaceToggleListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	SpaceToggleListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onClick(View v) {
		// Only the exact values "1" and "0" are acted on; any other stored value leaves everything
		// as it is.
		if (AppUtils.getPreference(systemActivity, "sys_space").equals(
				"1")) {
			AppUtils.putPreference(systemActivity, "sys_space", "0");
			systemActivity.sys_tv3.setText("关闭");
			systemActivity.sys_cb3.setChecked(false);
		} else if (AppUtils.getPreference(systemActivity, "sys_space")
				.equals("0")) {
			AppUtils.putPreference(systemActivity, "sys_space", "1");
			systemActivity.sys_tv3.setText("开启");
			systemActivity.sys_cb3.setChecked(true);
		}
	}
};

/*
 * Keeps the space-cleanup setting in step with its CheckBox: each change of the checked state
 * stores "1" or "0" under the sys_space preference and shows 开启 or 关闭 in the sys_tv3 label.
 */
package com.caltelor.appclient.activity;

import android.widget.CompoundButton;

import com.caltelor.util.AppUtils;

// 空间清理 CheckBox 监听器
final class SpaceCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final Main_Activity_System systemActivity;
	SpaceCheckedListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			AppUtils.putPreference(systemActivity, "sys_space", "1");
			systemActivity.sys_tv3.setText("开启");
		} else {
			AppUtils.putPreference(systemActivity, "sys_space", "0");
			systemActivity.sys_tv3.setText("关闭");
		}
	}
};

/*
 * Returns to the home tab of the hosting MainActivity on click; the cast of getParent() requires
 * the system screen to be hosted inside MainActivity.
 */
package com.caltelor.appclient.activity;

import android.view.View;

// 返回教学列表点击事件处理
final class BackToMainClickListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	BackToMainClickListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}
	
	@Override
	public final void onClick(View v) {
		((MainActivity) systemActivity.getParent()).selectHomeTab();
	}
}

/*
 * Opens Help_Activity from the system screen when clicked, calling AnimConfig.loadAnimations just
 * before startActivity, the same launch sequence the other screen-opening listeners use.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.sys.Help_Activity;
import com.caltelor.util.AnimConfig;

// 帮助点击事件处理
final class HelpClickListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	HelpClickListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(systemActivity,
				Help_Activity.class);
		AnimConfig.loadAnimations();
		systemActivity.startActivity(intent);
	}
}

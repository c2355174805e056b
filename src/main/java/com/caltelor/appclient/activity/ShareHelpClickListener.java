/*
 * Opens ShareAndHelpActivity from the system screen when clicked, calling
 * AnimConfig.loadAnimations just before startActivity, the same launch sequence the other
 * screen-opening listeners use.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.sys.ShareAndHelpActivity;
import com.caltelor.util.AnimConfig;

// 分享和帮助点击事件监听器
final class ShareHelpClickListener implements View.OnClickListener {
	private final Main_Activity_System systemActivity;
	ShareHelpClickListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(systemActivity, ShareAndHelpActivity.class);
		AnimConfig.loadAnimations();
		systemActivity.startActivity(intent);
	}
}

/*
 * Runs as the activity's handler and acts on two message codes. Code 365 loads the transition
 * animations and opens the login screen. Code 1 ends the loading state by showing the more button,
 * hiding the loading bar and re-enabling the course list. Other codes pass to the base handler
 * unchanged.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

final class ClassHandler extends Handler {
	final Main_Activity_Class activity;

	ClassHandler(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 365:
				Intent intent = new Intent(activity, LoginActivity.class);
				AnimConfig.loadAnimations();
				activity.startActivity(intent);
				break;
			case 1:// 刷新结束
				activity.moreButton.setVisibility(View.VISIBLE);
				activity.loadingBar.setVisibility(View.GONE);
				activity.courseList.setEnabled(true); // 解除锁定状态
				break;

			default:
				break;
		}
		super.handleMessage(msg);
	}
}

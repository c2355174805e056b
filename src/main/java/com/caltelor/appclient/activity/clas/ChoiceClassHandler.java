/*
 * Handles messages for Choice_Class on the main thread. Message 365 opens the login screen and
 * leaves Choice_Class open. Message 1 ends a load-more by showing the footer text again and
 * re-enabling the list.
 */
package com.caltelor.appclient.activity.clas;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

final class ChoiceClassHandler extends Handler {
	final Choice_Class activity;

	ChoiceClassHandler(final Choice_Class activity) {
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
				// This undoes the footer state set when loading started, so the next page can be
				// requested.
				activity.moreText.setVisibility(View.VISIBLE);
				activity.loadLayout.setVisibility(View.GONE);
				activity.listView.setEnabled(true); // 解除锁定状态
				break;
			default:
				break;
		}
		// Every message reaches the base handler after the switch.
		super.handleMessage(msg);
	}
}

/*
 * Opens CardActivity from the personal screen when clicked, calling AnimConfig.loadAnimations just
 * before startActivity, the same launch sequence the other screen-opening listeners here use.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.personal.CardActivity;
import com.caltelor.util.AnimConfig;

// 卡点击事件
final class CardClickListener implements View.OnClickListener {
	private final Main_Activity_Personal personalActivity;
	CardClickListener(Main_Activity_Personal personalActivity) {
		this.personalActivity = personalActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(personalActivity, CardActivity.class);
		AnimConfig.loadAnimations();
		personalActivity.startActivity(intent);
	}
}

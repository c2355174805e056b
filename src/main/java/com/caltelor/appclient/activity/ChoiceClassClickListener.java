/*
 * Opens the Choice_Class screen for picking subject and grade from the personal screen when
 * clicked, calling AnimConfig.loadAnimations just before startActivity.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.clas.Choice_Class;
import com.caltelor.util.AnimConfig;

// 选择科目选择年级点击Listener
final class ChoiceClassClickListener implements View.OnClickListener {
	private final Main_Activity_Personal personalActivity;
	ChoiceClassClickListener(Main_Activity_Personal personalActivity) {
		this.personalActivity = personalActivity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(personalActivity, Choice_Class.class);
		AnimConfig.loadAnimations();
		personalActivity.startActivity(intent);
	}
};

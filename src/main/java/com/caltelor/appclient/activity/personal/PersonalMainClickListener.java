/*
 * Main-page button handler for PersonalActivity: it sets MainActivity.pendingTab to 2, then
 * finishes with the in_1/out_1 transition, the same as the card screen's back button.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;

/**
 * 主页事件
 * 
 * 
 */
final class PersonalMainClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	PersonalMainClickListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	public final void onClick(View view) {
		MainActivity.pendingTab = 2;
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

/*
 * Back button handler for PersonalActivity: it finishes the activity with the in_1/out_1
 * transition and, unlike the main button, leaves MainActivity.pendingTab unchanged.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;

import com.caltelor.appclient.R;

/**
 * 返回键事件
 * 
 * 
 */
final class PersonalBackClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	PersonalBackClickListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

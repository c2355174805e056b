/*
 * Back button handler for the card screen: it sets MainActivity.pendingTab to 2, then finishes
 * CardActivity with the in_1/out_1 transition.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;

/**
 * 卡管理返回键事件
 * 
 * 
 */
final class CardBackClickListener implements View.OnClickListener {

	final CardActivity activity;

	CardBackClickListener(CardActivity cardactivity) {
		activity = cardactivity;
	}

	public final void onClick(View view) {
		MainActivity.pendingTab = 2;
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

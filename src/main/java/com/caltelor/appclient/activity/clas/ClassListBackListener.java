/*
 * Closes GuestShowClassList when clicked. The in_1/out_1 transition is applied right after finish
 * so that it animates this exit.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;
import android.view.View.OnClickListener;

import com.caltelor.appclient.R;

final class ClassListBackListener implements OnClickListener {
	final GuestShowClassList activity;

	ClassListBackListener(GuestShowClassList activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

/*
 * Click handler for the title-bar back button in Teacher_Show_Activity. It finishes the activity
 * with the same in_1/out_1 transition that its hardware back key uses.
 */
package com.caltelor.appclient.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.caltelor.appclient.R;

final class TeacherShowBackListener implements OnClickListener {
	final Teacher_Show_Activity activity;

	TeacherShowBackListener(Teacher_Show_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

/*
 * Close handler for Choice_Class: it finishes the activity, then applies the in_1/out_1
 * animations, which must follow finish to replace the default exit transition.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;

import com.caltelor.appclient.R;

final class CloseActivityListener implements View.OnClickListener {
	final Choice_Class activity;
	
	CloseActivityListener(Choice_Class activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}

}

/*
 * Opens the activity's managed dialog with id 555 through Activity.showDialog, which creates it
 * through onCreateDialog on first use.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;

/**
 * 显示对话框事件
 * 
 * 
 */
final class ShowDialogClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	ShowDialogClickListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	public final void onClick(View view) {
		activity.showDialog(555);
	}
}

/*
 * Opens LoginActivity from MainActivity when the login dialog's confirm button is pressed, then
 * dismisses the dialog.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginActivity;

// 登录Dialog 点击确定按钮Listener
final class ToLoginDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ToLoginDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity,
				LoginActivity.class));
		// overridePendingTransition must come right after startActivity to apply the in_1/out_1
		// animation to that launch.
		activity.overridePendingTransition(R.anim.in_1,
				R.anim.out_1);
		dialog.dismiss();
	}
}

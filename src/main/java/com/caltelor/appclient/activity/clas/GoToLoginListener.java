/*
 * Login button handler for the not-logged-in dialog built in ItemButtonClickListener. It opens
 * LoginActivity from the play-list screen and then closes the dialog.
 */
package com.caltelor.appclient.activity.clas;

import android.content.DialogInterface;
import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginActivity;

final
class GoToLoginListener implements DialogInterface.OnClickListener {
	final ItemButtonClickListener parent;
	
	GoToLoginListener(ItemButtonClickListener itemButtonClickListener) {
		this.parent = itemButtonClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.adapter.playList.startActivity(new Intent(parent.adapter.playList, LoginActivity.class));
		// Called right after startActivity so the login screen enters with the in_1/out_1
		// animations.
		parent.adapter.playList.overridePendingTransition(R.anim.in_1, R.anim.out_1); 
		dialog.dismiss();
	}
}

/*
 * Handles the login button on LoginSuccessShow: it opens LoginActivity, then finishes the success
 * screen with the shared transition animation.
 */
package com.caltelor.appclient.activity.login;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.R;

final class SuccessLoginListener implements View.OnClickListener
{

	final LoginSuccessShow activity;

	SuccessLoginListener(LoginSuccessShow loginsuccessshow)
	{
      activity = loginsuccessshow; 
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

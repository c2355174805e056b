/*
 * Handles the title back button on LoginSuccessShow by finishing it with the same animation that
 * its back key uses.
 */
package com.caltelor.appclient.activity.login;

import android.view.View;

import com.caltelor.appclient.R;

final class SuccessBackListener implements View.OnClickListener
{
	final LoginSuccessShow activity;

	SuccessBackListener(LoginSuccessShow loginsuccessshow) {
		activity = loginsuccessshow; 
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final SplashHandler2 handler;

	UpdateCancelListener(SplashHandler2 splashHandler2) {
		handler = splashHandler2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}

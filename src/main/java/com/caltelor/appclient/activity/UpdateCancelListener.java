package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final SplashHandler2 handler;

	UpdateCancelListener(SplashHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}

package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class UpdateCancelListener implements android.content.DialogInterface.OnClickListener {
	final StartupHandler handler;

	UpdateCancelListener(StartupHandler startupHandler) {
		handler = startupHandler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}

/*
 * Dialog button handler that finishes the activity held by StartupHandler, ignoring the dialog and
 * the button pressed.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final StartupHandler handler;

	UpdateCancelListener(StartupHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}

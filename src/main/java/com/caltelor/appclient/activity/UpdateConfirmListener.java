/*
 * Dialog button handler that starts the update. It dismisses the dialog, shows a non-cancelable
 * DownloadProgressDialog stored on the activity, calls prepareUpdate, then runs the download on a
 * LegacyVersionThread.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

import com.caltelor.view.DownloadProgressDialog;

final class UpdateConfirmListener implements DialogInterface.OnClickListener
{
	final StartupHandler handler;

	UpdateConfirmListener(StartupHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

		handler.activity.downloadDialog = new DownloadProgressDialog(handler.activity);
		// Not cancelable, so the user cannot close the progress dialog while the download runs.
		handler.activity.downloadDialog.setCancelable(false);
		handler.activity.downloadDialog.show();

		// prepareUpdate runs on the UI thread before the thread starts, so its work is done before
		// downloadUpdate begins.
		handler.activity.prepareUpdate();
		new LegacyVersionThread(this).start();
	}
}

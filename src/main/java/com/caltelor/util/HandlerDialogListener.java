/*
 * Listener for the positive button of the low-storage dialog raised by DownloadHandler on message
 * -1; onClick is empty, so a click only closes the dialog.
 */
package com.caltelor.util;

import android.content.DialogInterface;

final class HandlerDialogListener implements
		DialogInterface.OnClickListener {
	final DownloadHandler handler;

	HandlerDialogListener(DownloadHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

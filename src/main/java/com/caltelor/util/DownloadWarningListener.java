/*
 * Listener for the positive button of the low-storage dialog shown by startDownload; onClick is
 * empty, so a click only closes the dialog.
 */
package com.caltelor.util;

import android.content.DialogInterface;

final class DownloadWarningListener implements
		DialogInterface.OnClickListener {
	final VideoDownloader owner;

	DownloadWarningListener(VideoDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

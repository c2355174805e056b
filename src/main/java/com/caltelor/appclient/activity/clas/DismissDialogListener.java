/*
 * Dialog button handler that only dismisses the dialog it was clicked in and leaves the
 * ShowPlayList screen unchanged.
 */
package com.caltelor.appclient.activity.clas;

import android.content.DialogInterface;

final
class DismissDialogListener implements DialogInterface.OnClickListener{
	final ShowPlayList playList;

	DismissDialogListener(ShowPlayList playList) {
		super();
		this.playList = playList;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Dial button handler for the non-member dialog built in ItemButtonClickListener; it starts a call
 * intent for the service number from the play-list screen.
 */
package com.caltelor.appclient.activity.clas;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final
class CallServiceListener implements DialogInterface.OnClickListener {
	final ItemButtonClickListener parent;
	
	CallServiceListener(ItemButtonClickListener itemButtonClickListener) {
		this.parent = itemButtonClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The CALL action dials straight away instead of opening the dialer.
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000123456"));
		parent.adapter.playList.startActivity(intent);
	}
}

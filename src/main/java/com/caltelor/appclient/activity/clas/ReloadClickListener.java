/*
 * On click, disables the list and swaps the "more" text for the loading layout. It then calls
 * nextPage() and, after that returns, queues a message with what 1 on the activity's handler,
 * which runs it later on that handler's looper.
 */
package com.caltelor.appclient.activity.clas;

import android.os.Message;
import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final Choice_Class activity;

	ReloadClickListener(Choice_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.listView.setEnabled(false);
		activity.moreText.setVisibility(View.GONE);
		activity.loadLayout.setVisibility(View.VISIBLE);
		activity.nextPage();
		Message msg = activity.handler.obtainMessage(1);
		activity.handler.sendMessage(msg);
	}
}

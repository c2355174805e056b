/*
 * Locks the course list, swaps the more button for the loading bar and calls loadMoreCourses. It
 * then posts message 1, which ClassHandler handles by restoring the button, the bar and the list.
 */
package com.caltelor.appclient.activity;

import android.os.Message;
import android.view.View;

final class ClassRefreshClickListener implements View.OnClickListener {
	final Main_Activity_Class activity;

	ClassRefreshClickListener(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.courseList.setEnabled(false);
		activity.moreButton.setVisibility(View.GONE);
		activity.loadingBar.setVisibility(View.VISIBLE);
        activity.loadMoreCourses();
		final Message msg = activity.handler.obtainMessage(1);
		activity.handler.sendMessage(msg);
	}
}

/*
 * On pull to refresh, calls loadCourseList and only then resets pageNumber to 1, so the call
 * starts while pageNumber still holds its old value.
 */
package com.caltelor.appclient.activity;

import com.caltelor.view.RefreshListener;

final class ClassViewRefreshListener implements RefreshListener {
	final Main_Activity_Class activity;

	ClassViewRefreshListener(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
        activity.loadCourseList();
		activity.pageNumber = 1;
	}
}

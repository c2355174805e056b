/*
 * Returns the user to the home tab by calling selectHomeTab on the parent activity, which the cast
 * requires to be a MainActivity.
 */
package com.caltelor.appclient.activity;

import android.view.View;

final class PersonalTabClickListener implements View.OnClickListener {
	final Main_Activity_Personal activity;

	PersonalTabClickListener(final Main_Activity_Personal activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		((MainActivity) activity.getParent()).selectHomeTab();
	}
}

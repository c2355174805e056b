/*
 * Spinner selection listener for PersonalActivity whose two callbacks are empty, so selecting an
 * item has no effect until other code reads the spinner.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerNoopListener
		implements
			android.widget.AdapterView.OnItemSelectedListener {

	final PersonalActivity activity;

	SpinnerNoopListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	public final void onItemSelected(AdapterView adapterview, View view, int position,
			long id) {
	}

	public final void onNothingSelected(AdapterView adapterview) {
	}
}

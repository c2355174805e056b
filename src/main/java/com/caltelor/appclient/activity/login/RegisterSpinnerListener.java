/*
 * Spinner selection listener whose two callbacks are empty; the registration form reads its grade
 * spinner's selected item directly when it is submitted.
 */
package com.caltelor.appclient.activity.login;

import android.view.View;
import android.widget.AdapterView;

final class RegisterSpinnerListener implements AdapterView.OnItemSelectedListener {
	final RegisterActivity activity;

	RegisterSpinnerListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
	}

	@Override
	public final void onNothingSelected(
			AdapterView<?> parent) {
	}
}

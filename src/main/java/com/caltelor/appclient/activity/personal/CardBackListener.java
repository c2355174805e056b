/*
 * Closes the card screen from its title back button, doing the same as the back key: sets
 * MainActivity.pendingTab to 2, finishes, and applies the in_1/out_1 transition.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;

final class CardBackListener implements View.OnClickListener {
	final CardActivity activity;

	CardBackListener(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MainActivity.pendingTab = 2;
		activity.finish();
		activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

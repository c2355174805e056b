/*
 * Opens the Choice_Class screen from the class tab. It loads the shared transition animations
 * through AnimConfig before starting the activity, as the other screen launches in this package
 * do.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.clas.Choice_Class;
import com.caltelor.util.AnimConfig;

final class ClassSelectClickListener implements View.OnClickListener {
	final Main_Activity_Class activity;

	ClassSelectClickListener(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(activity, Choice_Class.class);
        AnimConfig.loadAnimations();
        activity.startActivity(intent);
	}
}

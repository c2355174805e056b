/*
 * Runs on the main thread. When a message's what is 365 it starts LoginActivity and finishes
 * GuestShowClassList. Every message, including 365, is then passed on to the base Handler.
 */
package com.caltelor.appclient.activity.clas;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

final class GuestLoginRedirectHandler extends Handler {

	final GuestShowClassList activity;

	GuestLoginRedirectHandler(GuestShowClassList activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 365:
			Intent toLogin = new Intent(this.activity, LoginActivity.class);
			// Animation settings are loaded before the login screen starts.
			AnimConfig.loadAnimations();
			this.activity.startActivity(toLogin);
			this.activity.finish();
			break;
		}

		super.handleMessage(msg);

	}

}

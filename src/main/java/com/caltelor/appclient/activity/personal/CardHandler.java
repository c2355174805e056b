/*
 * Handles messages for the card screen. Code 365 calls AnimConfig.loadAnimations, opens
 * LoginActivity and finishes the card screen. Every message, including 365, is then passed to the
 * default Handler behavior.
 */
package com.caltelor.appclient.activity.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.caltelor.util.AnimConfig;
import com.caltelor.appclient.activity.login.LoginActivity;

final class CardHandler extends Handler {
	final CardActivity activity;

	CardHandler(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 365: {
			Intent intent = new Intent(this.activity, LoginActivity.class);
			AnimConfig.loadAnimations();
			this.activity.startActivity(intent);
			this.activity.finish();
		}
			break;
		}
		super.handleMessage(message);
	}
}

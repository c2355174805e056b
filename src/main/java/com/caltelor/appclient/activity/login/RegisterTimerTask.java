/*
 * Timer task that, on each run, posts a message with what set to 1 to the registration activity's
 * handler, moving the work from the timer thread onto the handler's thread.
 */
package com.caltelor.appclient.activity.login;

import android.os.Message;

import java.util.TimerTask;

final class RegisterTimerTask extends TimerTask {
	final RegisterActivity activity;

	RegisterTimerTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}
}

/*
 * Thread started by UpdateConfirmListener that logs a line, then runs the activity's
 * downloadUpdate with its updateHandler off the UI thread.
 */
package com.caltelor.appclient.activity;

final class LegacyVersionThread extends Thread {
	final UpdateConfirmListener listener;

	LegacyVersionThread(UpdateConfirmListener updateConfirmListener) {
		listener = updateConfirmListener;
	}

	@Override
	public final void run() {
		System.out.println("安卓版本是4.0以下");

		listener.handler.activity
				.downloadUpdate(listener.handler.activity.updateHandler);
	}
}

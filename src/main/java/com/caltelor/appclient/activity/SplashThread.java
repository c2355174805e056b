/*
 * Runs runStartup on the splash activity on its own thread rather than the caller's.
 */
package com.caltelor.appclient.activity;

final class SplashThread extends Thread {
	final StartupHandler holder;

	SplashThread(StartupHandler holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.activity.runStartup();
	}
}

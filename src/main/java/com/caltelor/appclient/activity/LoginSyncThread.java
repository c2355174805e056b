/*
 * Runs downloadDao.pauseUnfinished on a separate thread after a successful splash login, reaching
 * the activity through the callback's holder.
 */
package com.caltelor.appclient.activity;

final class LoginSyncThread extends Thread {
	final SplashLoginCallback callback;

	LoginSyncThread(final SplashLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
        callback.holder.activity.downloadDao
                .pauseUnfinished();
	}
}

package com.caltelor.appclient.activity.clas;

final class PlaybackProgressWatcher extends Thread {
	final VideoViewPlayingActivity activity;
	
	PlaybackProgressWatcher(VideoViewPlayingActivity player) {
		this.activity = player;
	}

	// Polls once a second and closes the player with result 201 once playback passes the allowed time.
	// Ends when the player screen is destroyed or the thread is interrupted.
	@Override
	public final void run() {
        while (!this.activity.isDestroyed()) {
            try {
                Thread.sleep(1000);
                if (this.activity.videoView.getCurrentPosition() > this.activity.videoTime) {
                    this.activity.setResult(201);
                    this.activity.finish();
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}

/*
 * Handler, run on the looper it is given, that starts video playback for VideoViewPlayingActivity
 * when message 0 arrives. It waits until the player state is idle, then sets the file path and
 * restores a saved position if there is one. It then starts the video and marks the state as
 * preparing. Any other message code is ignored.
 */
package com.caltelor.appclient.activity.clas;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class
PlayerMessageHandler extends Handler {
    final VideoViewPlayingActivity activity;

    public PlayerMessageHandler(VideoViewPlayingActivity playingActivity, Looper looper) {
        super(looper);
        this.activity = playingActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Blocks this handler's looper thread until another thread sets the state to idle
                // and calls notify on lock. The state is checked under the lock, before each wait.
                synchronized (this.activity.lock) {
                    while (this.activity.playerState != PlayerState.PLAYER_IDLE) {
                        try {
                            this.activity.lock.wait();
                            Log.v("VideoViewPlayingActivity", "wait player status to idle");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                this.activity.videoView.setVideoPath(this.activity.filePath);
                // A position of 0 or less starts playback from the beginning. A positive value is
                // sought to first, and then onSeekRestored is called.
                if (this.activity.position > 0) {
                    this.activity.videoView.seekTo(this.activity.position);
                    VideoViewPlayingActivity.onSeekRestored(this.activity);
                }
                this.activity.videoView.showCacheInfo(true);
                this.activity.videoView.start();
                // Set after start, so code that waits for PLAYER_IDLE will block until something
                // sets the state back to idle.
                this.activity.playerState = PlayerState.PLAYER_PREPARING;
            default:
                return;
        }
    }
}

/*
 * Back button handler for the video player: it seeks 20 before the current position, in the unit
 * videoView reports. The value is passed on without clamping, even near the start.
 */
package com.caltelor.appclient.activity.clas;

import android.util.Log;
import android.view.View;

final class PreviousButtonListener implements View.OnClickListener {
	final VideoViewPlayingActivity activity;
	
	PreviousButtonListener (VideoViewPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        Log.v("VideoViewPlayingActivity","pre btn clicked");
        activity.videoView.seekTo(activity.videoView.getCurrentPosition() - 20);
    }
}

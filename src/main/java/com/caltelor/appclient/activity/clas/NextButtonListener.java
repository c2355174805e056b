/*
 * Forward button handler for the video player: it seeks 20 past the current position, in whatever
 * unit videoView reports positions.
 */
package com.caltelor.appclient.activity.clas;

import android.util.Log;
import android.view.View;

final
class NextButtonListener implements View.OnClickListener {
	final VideoViewPlayingActivity activity;
	
	NextButtonListener(VideoViewPlayingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Log.v("VideoViewPlayingActivity", "next btn clicked");
        activity.videoView.seekTo(activity.videoView.getCurrentPosition() + 20);
	}
}

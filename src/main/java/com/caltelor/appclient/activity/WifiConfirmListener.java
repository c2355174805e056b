/*
 * Confirm button of the no-wifi prompt in ItemPlayClickListener. It sets the row's icon to pause
 * and starts the download with the task key that ItemPlayClickListener built. AlertDialog closes
 * itself after the button press, so no dismiss call is needed.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;
import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.model.VideoItem;

final class WifiConfirmListener implements DialogInterface.OnClickListener {

    final ItemPlayClickListener parent;
    
    private final View view;
    private final int position;
    private final VideoItem video;
    private final String taskKey;
    
    WifiConfirmListener(ItemPlayClickListener parent, View view, int position, VideoItem video, String taskKey) {
        this.parent = parent;
        this.view = view;
        this.position = position;
        this.video = video;
        this.taskKey = taskKey;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.view.setBackgroundResource(R.drawable.pause);
        this.parent.adapter.activity.startDownloadTask(this.video, this.taskKey);
    }

}

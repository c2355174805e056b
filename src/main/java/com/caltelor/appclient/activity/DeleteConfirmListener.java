/*
 * Confirm button of the delete warning; it starts a DeleteTaskThread for the video, so cancelling
 * the download and deleting its record and files run off the UI thread.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

import com.caltelor.appclient.model.VideoItem;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;
    private final VideoItem video;
    
    DeleteConfirmListener(final DeleteClickListener parent, final VideoItem video) {
        this.parent = parent;
        this.video = video;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        new DeleteTaskThread(this, this.video).start();
    }

}

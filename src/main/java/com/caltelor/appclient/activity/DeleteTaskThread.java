/*
 * Worker thread behind a confirmed delete. It cancels and unregisters any downloader running for
 * the video, removes the stored record and the video's folder, then asks the activity to refresh
 * through its handler.
 */
package com.caltelor.appclient.activity;

import android.os.Message;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.VideoDownloader;

final class DeleteTaskThread extends Thread {

    final DeleteConfirmListener parent;
    
    private final VideoItem video;
    
    DeleteTaskThread(final DeleteConfirmListener parent, final VideoItem video) {
        this.parent = parent;
        this.video = video;
    }

    @Override
    public final void run() {
        // Same key form as ItemPlayClickListener: pack id "7", id "12" and type "1" give "7121". A
        // key built any other way would miss the running downloader.
        String taskKey = new StringBuilder(String.valueOf(this.video.getPackId()))
                            .append(this.video.getId())
                            .append(this.video.getCourseType())
                       .toString();
        
        VideoDownloader videoDownloader = (VideoDownloader)AppConfig.downloadTasks.get(taskKey);
        
        if (videoDownloader != null) {
            videoDownloader.cancel();
            AppConfig.downloadTasks.remove(taskKey);
        }
        
        // 1、删除记录.
        this.parent.parent.adapter.activity.downloadStore.delete(this.video.getId());
        
        // 2,删除文件.
        Main_Activity_Download.deleteFolder(this.video.getId());
        
        // 3,刷新界面.
        Message refreshDownloadMessage = new Message();
        // Sent through the handler because this runs on a worker thread, and Android views may
        // only be changed on the UI thread.
        refreshDownloadMessage.what = 57;
        this.parent.parent.adapter.activity.handler.sendMessage(refreshDownloadMessage);
    }
    
}

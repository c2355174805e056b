/*
 * Cancels and unregisters any running download of the item, deletes its stored record and folder
 * through the activity, then posts message 57 to the activity's handler, all on its own thread.
 */
package com.caltelor.appclient.activity;

import android.os.Message;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.VideoDownloader;

/**
 * 功能描述:取消对应的下载并删除记录
 */
final class DeleteThread extends Thread{
	final ConfirmDeleteListener confirmDeleteListener;
	private final VideoItem item;

	DeleteThread(final ConfirmDeleteListener confirmDeleteListener,final VideoItem item) {
		super();
		this.confirmDeleteListener = confirmDeleteListener;
		this.item = item;
	}

	public final void run() {
		// Package id, name and version joined with no separator, e.g. 12, "a" and 3 give "12a3";
		// with no downloader under that key the cancel step is skipped.
		String taskKey = ""+item.getPackId()+item.getName()+item.getVersion();
		VideoDownloader videoDownloader = (VideoDownloader) AppConfig.downloaders.get(taskKey);
		if(videoDownloader != null){
			videoDownloader.cancel();
			AppConfig.downloaders.remove(taskKey);
		}
		this.confirmDeleteListener.parent.adapter.activity.downloadStore.delete(item.getName());
		this.confirmDeleteListener.parent.adapter.activity.deleteFolder(item.getName());
		Message msg = new Message();
		msg.what=57;
		this.confirmDeleteListener.parent.adapter.activity.handler.sendMessage(msg);
	}

}

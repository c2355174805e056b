/*
 * Runs on the Looper of the thread that built the owning VideoDownloader and turns download-thread
 * messages into UI: what -1 shows the low-storage dialog, and what 1 arrives but does nothing.
 */
package com.caltelor.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {
	final VideoDownloader owner;

	DownloadHandler(VideoDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 判断是否已经停止活动
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			// 分片视频下载结束
			case 1:
				break;
			// 存储空间不足(必须大于100M)
			case -1:
				// 存储空间不足对话框显示
				new AlertDialog.Builder(owner.context).setTitle("警告")
						.setMessage("您的存储空间不足100M,无法下载完整视频")
						.setPositiveButton("确定", new HandlerDialogListener(this))
						.show();

				break;
			}
		}
	}
}

/*
 * Caches the views of one download-task row, namely title, progress bar, pause and cancel buttons
 * and root layout, with the DownloadAdapter that owns it.
 */
package com.caltelor.appclient.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 功能描述:下载任务列表项的视图缓存
 */
final class TaskViewHolder {
	public LinearLayout rootLayout;
	public TextView titleView;
	public ProgressBar progressBar;
	public Button pauseButton;
	public Button cancelButton;
	final DownloadAdapter adapter;

	TaskViewHolder(final DownloadAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}

/*
 * Caches the title, play and delete buttons and layout of one finished-download row, with the
 * adapter that owns it.
 */
package com.caltelor.appclient.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能描述:已下载列表项的视图缓存
 */
final class DownloadItemHolder {
	public TextView titleView;
	public Button playButton;
	public Button deleteButton;
	public LinearLayout showLayout;
	final FinishedDownloadAdapter adapter;

	DownloadItemHolder(final FinishedDownloadAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}

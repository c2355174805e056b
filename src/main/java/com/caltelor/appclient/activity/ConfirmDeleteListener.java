/*
 * On confirmation, hands the chosen video item to a new DeleteThread, so cancelling its download
 * and removing its record and folder happen off the UI thread.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

import com.caltelor.appclient.model.VideoItem;

/**
 * 功能描述:确认删除后在后台线程执行删除
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final FinishedDeleteClickListener parent;
	private final VideoItem item;

	ConfirmDeleteListener(
			final FinishedDeleteClickListener parent,
			final VideoItem item) {
		this.parent = parent;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new DeleteThread(this, item).start();
	}
}

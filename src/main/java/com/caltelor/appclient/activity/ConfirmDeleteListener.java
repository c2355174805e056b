package com.caltelor.appclient.activity;

import android.content.DialogInterface;

import com.caltelor.appclient.model.VideoItem;

/**
 * 功能描述:确认删除后在后台线程执行删除
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final DeleteClickListener2 deleteClickListener2;
	private final VideoItem item;

	ConfirmDeleteListener(
			final DeleteClickListener2 deleteClickListener2,
			final VideoItem item) {
		this.deleteClickListener2 = deleteClickListener2;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new DeleteThread(this, item).start();
	}
}

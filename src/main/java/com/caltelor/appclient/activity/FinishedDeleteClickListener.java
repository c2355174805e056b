/*
 * Asks for confirmation before a finished download is deleted; only the confirm button's listener
 * is given the item.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caltelor.appclient.model.VideoItem;

/**
 * 功能描述:删除前弹出确认对话框
 */
final class FinishedDeleteClickListener implements View.OnClickListener {
	final FinishedDownloadAdapter adapter;
	private final VideoItem item;

	FinishedDeleteClickListener(final FinishedDownloadAdapter adapter,
			final VideoItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// The adapter's activity supplies the Context for the dialog. Cancelling goes to a
		// separate listener.
		new AlertDialog.Builder(this.adapter.activity)
				.setTitle("警告:删除的内容无法恢复")
				.setMessage("是否继续执行删除操作")
				.setPositiveButton("确定",new ConfirmDeleteListener(this, item))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

}

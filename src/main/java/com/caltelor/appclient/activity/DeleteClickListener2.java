package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caltelor.appclient.model.VideoItem;

/**
 * 功能描述:删除前弹出确认对话框
 */
final class DeleteClickListener2 implements View.OnClickListener {
	final DownloadAdapter2 downloadAdapter2;
	private final VideoItem item;

	DeleteClickListener2(final DownloadAdapter2 downloadAdapter2,
			final VideoItem item) {
		this.downloadAdapter2 = downloadAdapter2;
		this.item = item;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(this.downloadAdapter2.main_Activity_Download)
				.setTitle("警告:删除的内容无法恢复")
				.setMessage("是否继续执行删除操作")
				.setPositiveButton("确定",new ConfirmDeleteListener(this, item))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

}

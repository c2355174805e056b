/*
 * Dismisses the dialog it is attached to when its button is pressed, leaving the download record
 * and files untouched.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

/**
 * 功能描述:取消删除，关闭对话框
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	final FinishedDeleteClickListener owner;

	CancelDialogListener(final FinishedDeleteClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

	}

}

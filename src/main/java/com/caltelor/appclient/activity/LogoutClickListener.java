/*
 * Asks the user to confirm logout with a cancelable dialog. Only the 确定 button proceeds, through
 * LogoutConfirmListener; 取消 has a null listener and just closes the dialog.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.view.View;

// 注销点击事件处理
final class LogoutClickListener implements
		android.view.View.OnClickListener {
	/**
	 * Package-visible so LogoutConfirmListener can reach the system activity through this
	 * listener.
	 */
	final Main_Activity_System systemActivity;
	LogoutClickListener(Main_Activity_System systemActivity) {
		this.systemActivity = systemActivity;
	}
	
	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				systemActivity);
		builder.setCancelable(true);
		builder.setTitle("注销");
		builder.setIcon(android.R.drawable.ic_menu_info_details);
		builder.setMessage("是否注销当前用户?");
		builder.setPositiveButton("确定",
				new LogoutConfirmListener(this));
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
};

/*
 * Answers a long press on a course row with a confirm dialog. Choosing the positive button hands
 * the row's index to DeleteClassDialogListener, which sends the delete request.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class ClassItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final Main_Activity_Class activity;

	ClassItemLongClickListener(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
        System.out.println("第" + (position - 1) + "个");
        // The adapter position is one ahead of the courseItems index, so a press at position 3
        // targets courseItems index 2.
        final int currentPosition = position - 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("删除");
        builder.setIcon(android.R.drawable.ic_menu_info_details);
        builder.setMessage("是否删除该课程?");
        builder.setPositiveButton("确定", new DeleteClassDialogListener(this, currentPosition));
        builder.setNegativeButton("取消", null);
        final Dialog dialog = builder.create();
        dialog.show();
        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }
}

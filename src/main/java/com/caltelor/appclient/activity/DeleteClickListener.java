/*
 * Handles a row's delete button by showing a warning dialog. Its confirm button hands the video to
 * DeleteConfirmListener, and its cancel button only closes the dialog. Nothing is deleted until
 * the user confirms.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.AppUtils;

final class DeleteClickListener implements View.OnClickListener {
    
    final DownloadAdapter adapter;
    private final VideoItem video;
    
    DeleteClickListener(final DownloadAdapter adapter, final VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        String memperStr = AppUtils.getPreference(this.adapter.activity, "memberperiod");
        String courseTypeStr = this.video.getCourseType();
        // String.valueOf writes a missing (null) preference as the text "null" rather than
        // throwing.
        String temp = new StringBuilder(String.valueOf(memperStr)).append("-:-").append(courseTypeStr).toString();
        
        System.out.println(temp);
        
        new AlertDialog.Builder(this.adapter.activity)
        .setTitle("警告:删除的内容无法恢复")
        .setMessage("是否继续执行删除操作")
        .setPositiveButton("确定", new DeleteConfirmListener(this, this.video))
        .setNegativeButton("取消", new DeleteCancelListener(this))
        .show();
    }
    
}

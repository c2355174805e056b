package com.caltelor.appclient.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下载中列表点击监听器。
 */
final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    
    final Main_Activity_Download downloadActivity;
    
    DownloadItemClickListener(final Main_Activity_Download activity) {
        this.downloadActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the selected row again clears the selection (-1) and sets completedShown.
        // Tapping another row selects it. The adapter then redraws so the option panel shows or
        // hides.
        if (this.downloadActivity.selectedCompletedIndex == position) {
            this.downloadActivity.completedShown = true;
            this.downloadActivity.selectedCompletedIndex = -1;
        } else {
            this.downloadActivity.selectedCompletedIndex = position; // 单击,设置当前选中的项
            this.downloadActivity.completedShown = false;
        }
        downloadActivity.completedAdapter.notifyDataSetChanged(); // 数据有变化,通知界面
    }

}

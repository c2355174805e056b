/*
 * List adapter for the downloading list; it reads its rows straight from the activity's
 * downloadingItems. For each row it draws the title, progress, a pause/play icon and an option
 * panel. Each row's buttons get new ItemPlayClickListener and DeleteClickListener instances bound
 * to that row's video, so taps act on the item shown now. Changes to the list or the selection
 * appear only after notifyDataSetChanged.
 */
package com.caltelor.appclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.model.VideoItem;

/**
 * 下载列表数据适配器.
 */
final class DownloadAdapter extends BaseAdapter {
    
    /**
     * Binds activity.downloadingItems. Whether a row's option panel shows depends on
     * activity.selectedIndex and downloadingShown.
     */
    final Main_Activity_Download activity;
    
    DownloadAdapter(final Main_Activity_Download activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Reads the activity's list on every call; nothing is cached in the adapter.
        return this.activity.downloadingItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.downloadingItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TaskViewHolder holder;
        View contentView = view;
        
        // A null view means there is no recycled row, so one is inflated and its child views are
        // cached in a TaskViewHolder tag. Later binds then skip findViewById.
        if (contentView == null) {
            holder = new TaskViewHolder(this);
            contentView = this.activity.inflater.inflate(R.layout.download_a_item, null);
            holder.titleView = (TextView) contentView.findViewById(R.download_a_item.tv_1);
            holder.progressBar = (ProgressBar) contentView.findViewById(R.download_a_item.progressBar); // 进度条
            holder.pauseButton = (Button) contentView.findViewById(R.download_a_item.btn); // 播放列表项的按钮
            holder.cancelButton = (Button) contentView.findViewById(R.download_a_item.btn_del); // 取消按钮,删除某项
            holder.rootLayout = (LinearLayout) contentView.findViewById(R.download_a_item.show_layout);
            contentView.setTag(holder);
        } else {
            holder = (TaskViewHolder) contentView.getTag();
        }
        
        final VideoItem video = (VideoItem) this.activity.downloadingItems.get(position);
        holder.titleView.setText(video.getTitle());
        
        String progress = video.getProgress(); // 进度获取.
        
        // An empty progress string is drawn as 1. Any other non-numeric text makes parseInt throw
        // NumberFormatException.
        if (progress.equals("")) {
            progress = "1";
        }
        
        holder.progressBar.setProgress(Integer.parseInt(progress));
        
        // The option panel shows only for the selected row, and only while downloadingShown is
        // false.
        if (this.activity.selectedIndex == position && !this.activity.downloadingShown) {
            holder.rootLayout.setVisibility(View.VISIBLE); // 选中项,显示可选子项
        } else {
            holder.rootLayout.setVisibility(View.GONE); // 不选中,隐藏
        }
        
        // Status "2" shows the pause icon and "3" the play icon. Any other status keeps whatever
        // icon the recycled view last had.
        if (video.getStatus().equals("2")) {
            holder.pauseButton.setBackgroundResource(R.drawable.pause); // 暂停
        } else if (video.getStatus().equals("3")) {
            holder.pauseButton.setBackgroundResource(R.drawable.play); // 播放
        }
        
        // Listeners are replaced on every bind, so a recycled row never keeps the previous video's
        // handlers.
        holder.pauseButton.setOnClickListener(new ItemPlayClickListener(this, video, position));
        holder.cancelButton.setOnClickListener(new DeleteClickListener(this, video)); // 点击后删除
        
        return contentView;
    }
    
}

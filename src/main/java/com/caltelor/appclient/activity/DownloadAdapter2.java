package com.caltelor.appclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.model.VideoItem;

/**
 * 功能描述:下载完成的界面
 */
final class DownloadAdapter2 extends BaseAdapter {
	final Main_Activity_Download main_Activity_Download;

	DownloadAdapter2(final Main_Activity_Download Main_Activity_Download) {
		super();
		this.main_Activity_Download = Main_Activity_Download;
	}

	public final int getCount() {
		return this.main_Activity_Download.completedItems.size();
	}

	public final long getItemId(final int position) {
		return 0;
	}

	public final Object getItem(final int position) {
		return this.main_Activity_Download.completedItems.get(position);
	}

	@Override
	public final View getView(final int position, final View convertView, ViewGroup parent) {
		View resultConvertView;
		DownloadItemHolder holder;
		if (convertView == null) {
			holder = new DownloadItemHolder(this);
			resultConvertView = this.main_Activity_Download.inflater.inflate(R.layout.download_b_item, null);
			holder.titleView = (TextView) resultConvertView
					.findViewById(R.download_b_item.tv_b);
			holder.playButton = (Button) resultConvertView
					.findViewById(R.download_b_item.play_btn);
			holder.deleteButton = (Button) resultConvertView
					.findViewById(R.download_b_item.btn_del);
			holder.showLayout = (LinearLayout) resultConvertView
					.findViewById(R.download_b_item.show_layout);
			resultConvertView.setTag(holder);
		} else {
			resultConvertView = convertView;
			holder = (DownloadItemHolder)resultConvertView.getTag();
		}
		if(this.main_Activity_Download.selectedCompletedIndex == position && !this.main_Activity_Download.completedShown){
			holder.showLayout.setVisibility(View.VISIBLE);
		}else{
			holder.showLayout.setVisibility(View.GONE);
		}
		final VideoItem item = (VideoItem) this.main_Activity_Download.completedItems.get(position);
		holder.titleView.setText(item.getTitle());
		holder.playButton.setOnClickListener(new PlayClickListener(this,position));
		holder.deleteButton.setOnClickListener(new DeleteClickListener2(this,item));
		return resultConvertView;
	}

}

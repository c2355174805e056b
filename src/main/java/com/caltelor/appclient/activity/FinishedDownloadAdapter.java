/*
 * Binds the activity's completedItems list to rows of a list view, reusing row views through a
 * DownloadItemHolder kept as each view's tag. Each row shows a title, and its play and delete
 * buttons get listeners for that row. An options layout opens only on the selected row.
 */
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
final class FinishedDownloadAdapter extends BaseAdapter {
	final Main_Activity_Download activity;

	FinishedDownloadAdapter(final Main_Activity_Download activity) {
		super();
		this.activity = activity;
	}

	public final int getCount() {
		// Reads the activity's list on each call, so the count follows that list whenever the view
		// asks.
		return this.activity.completedItems.size();
	}

	public final long getItemId(final int position) {
		return 0;
	}

	public final Object getItem(final int position) {
		return this.activity.completedItems.get(position);
	}

	@Override
	public final View getView(final int position, final View convertView, ViewGroup parent) {
		View resultConvertView;
		DownloadItemHolder holder;
		// Child views are looked up only when a new row is inflated. A recycled row takes its
		// holder from the tag.
		if (convertView == null) {
			holder = new DownloadItemHolder(this);
			resultConvertView = this.activity.inflater.inflate(R.layout.download_b_item, null);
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
		// The options layout shows only on the row at selectedCompletedIndex while completedShown
		// is false. For example, with index 2 and completedShown false, only row 2 opens.
		if(this.activity.selectedCompletedIndex == position && !this.activity.completedShown){
			holder.showLayout.setVisibility(View.VISIBLE);
		}else{
			holder.showLayout.setVisibility(View.GONE);
		}
		final VideoItem item = (VideoItem) this.activity.completedItems.get(position);
		holder.titleView.setText(item.getTitle());
		// Listeners are replaced on each bind because a recycled row may now stand for a different
		// position.
		holder.playButton.setOnClickListener(new PlayClickListener(this,position));
		holder.deleteButton.setOnClickListener(new FinishedDeleteClickListener(this,item));
		return resultConvertView;
	}

}

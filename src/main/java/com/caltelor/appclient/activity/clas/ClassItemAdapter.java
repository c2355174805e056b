/*
 * Binds the shared AppConfig.courseList to rows of the guest class list, reusing row views through
 * a holder stored as each row's tag. Each row shows the lecture number, title, detail, duration in
 * minutes and description. A progress text and bar appear only when the course has a progress
 * value. The list is read from the static AppConfig on every call, so it must be filled before the
 * list view asks for rows.
 */
package com.caltelor.appclient.activity.clas;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;

final class ClassItemAdapter extends BaseAdapter
{
	final GuestShowClassList listActivity;

	ClassItemAdapter(final GuestShowClassList activity)
	{
		this.listActivity = activity;
	}

	public final int getCount()
	{
		return AppConfig.courseList.size();
	}

	public final Object getItem(int position)
	{
		return AppConfig.courseList.get(position);
	}

	public final long getItemId(int position)
	{
		// Every row reports the same id, 0.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GuestItemHolder holder;
		// With no recycled row, the layout is inflated and its child views are looked up once and
		// kept in the holder. A recycled row reuses the holder from its tag.
		if (convertView == null)
		{

			holder = new GuestItemHolder(this, (byte) 0);
			convertView = listActivity.inflater.inflate(
					R.layout.showclasslist_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.showclasslist_item.tv1);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.showclasslist_item.tv2);
			holder.detailView = (TextView) convertView
					.findViewById(R.showclasslist_item.tv3);
			holder.durationView = (TextView) convertView
					.findViewById(R.showclasslist_item.tv4);
			holder.progressTextView = (TextView) convertView
					.findViewById(R.showclasslist_item.tv5);

			holder.progressLabelView = (TextView) convertView
					.findViewById(R.showclasslist_item.progressBar_tv);

			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.showclasslist_item.progressBar);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.showclasslist_item.tv_show);

			convertView.setTag(holder);
		} else
		{
			holder = (GuestItemHolder) convertView.getTag();
		}

		holder.titleView.setText("第" + AppConfig.courseList.get(position).getLectureNumber() + "讲");
		
		holder.subtitleView.setText(AppConfig.courseList.get(position)
				.getTitle());
		holder.detailView.setText(AppConfig.courseList.get(position).getDetail());
		holder.durationView.setText(AppConfig.courseList.get(position).getDuration()
				+ "分钟");

		// An empty or null progress string hides the progress text, label and bar; any other shows them.
		if (TextUtils.isEmpty(AppConfig.courseList.get(position).getProgress()))
		{
			holder.progressLabelView.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.GONE);
			holder.progressTextView.setVisibility(View.GONE);
		} else
		{
			// Visibility is set in both branches because a recycled row may still carry the state
			// of its previous position.
			holder.progressLabelView.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressTextView.setVisibility(View.VISIBLE);
			holder.progressTextView.setText(AppConfig.courseList.get(
					position).getProgress());
			// 进度形如 "11%"，取百分号前的数值
			String[] value = AppConfig.courseList.get(position).getProgress()
					.split("%");
			// The progress must begin with an integer: "40%" splits to "40" and sets the bar to
			// 40, while text with no leading integer makes parseInt throw NumberFormatException.
			int progress = Integer.parseInt(value[0]);
			holder.progressBar.setProgress(progress);
		}
		holder.descriptionView.setText(AppConfig.courseList.get(position)
				.getDescription());
		return convertView;
	}
}

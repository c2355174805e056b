/*
 * Feeds the personal screen's recent-course list straight from personalActivity.items, reading
 * that list on every call. getView reuses recycled rows through a PersonalListViewHolder tag. It
 * fills four TextViews with a title, the course id, the duration in minutes and the progress
 * percentage.
 */
package com.caltelor.appclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.model.CourseItem;
import com.caltelor.util.AppUtils;

// 近期课程列表Adapter
final class PersonalListAdapter extends BaseAdapter {
	private final Main_Activity_Personal personalActivity;
	PersonalListAdapter(Main_Activity_Personal personalActivity) {
		this.personalActivity = personalActivity;
	}

	@Override
	public final int getCount() {

		return personalActivity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return personalActivity.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		PersonalListViewHolder holder;
		// A new row is inflated and its four TextViews are looked up once; recycled rows get the
		// holder back from their tag.
		if (convertView == null) {
			holder = new PersonalListViewHolder();
			convertView = personalActivity.inflater.inflate(R.layout.nearfuturelist_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.nearfuturelist_item.tv1);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.nearfuturelist_item.tv2);
			holder.durationView = (TextView) convertView
					.findViewById(R.nearfuturelist_item.tv3);
			holder.progressView = (TextView) convertView
					.findViewById(R.nearfuturelist_item.tv4);
			convertView.setTag(holder);
		} else {
			holder = (PersonalListViewHolder) convertView.getTag();
		}
		CourseItem item = personalActivity.items.get(position);
		String grades = item.getGrades();

		// For a comma-separated grade list only the first grade is used; grade and subject values
		// act as preference keys whose stored text forms the title.
		if (grades.contains(",")) {
			holder.titleView.setText(AppUtils.getPreference(personalActivity,grades.split(",")[0]) + AppUtils.getPreference(personalActivity,item.getSubject()));
		} else {
			holder.titleView.setText(AppUtils.getPreference(personalActivity,grades) + AppUtils.getPreference(personalActivity,item.getSubject()));
		}
		
		holder.subtitleView.setText(item.getId());
		// Integer division truncates, and anything under 60 shows as 1: for example "125" gives
		// (2m), and "30" gives 0, then (1m).
		int minutes = Integer.parseInt(item.getDuration()) / 60;
		if (minutes == 0) {
			minutes = 1;
		}
		holder.durationView.setText("(" + minutes + "m)");
		// Shows the part after the first dot, for example progress "0.45" displays "45%".
		holder.progressView.setText(item.getProgress().split("\\.")[1] + "%");
		return convertView;
	}
}

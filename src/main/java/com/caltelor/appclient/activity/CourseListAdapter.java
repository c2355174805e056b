/*
 * Binds the activity's course list (courseItems) to list rows, reusing each row through a view
 * holder. The activity's list, inflater and imageLoader are read on every call, so courseItems
 * must be filled before the list view asks for rows, and the adapter must be notified whenever it
 * changes. Each row shows the course's name, counts, teacher and grade as text and hands its icon
 * to the image loader.
 */
package com.caltelor.appclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.model.ClassInfo;

final class CourseListAdapter extends BaseAdapter
{
	final Main_Activity_Class mainActivity;
	
	CourseListAdapter(final Main_Activity_Class activity)
	{
		this.mainActivity = activity;
	}
	
	public final int getCount()
	{
		return mainActivity.courseItems.size();
	}

	public final Object getItem(int position)
	{
		return mainActivity.courseItems.get(position);
	}
	
	/**
	 * The row position doubles as the id, so ids stay stable only while courseItems keeps its
	 * order.
	 */
	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		final CourseViewHolder holder;

		// A null convertView means no row is being recycled: the layout is inflated once and its
		// child views are looked up and kept in a holder stored as the view's tag, so later reuse
		// skips findViewById.
		if (convertView == null)
		{
			holder = new CourseViewHolder(this);
			convertView = mainActivity.inflater.inflate(
					R.layout.choice_class_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.choice_class_item.image);
			holder.nameView = (TextView) convertView
					.findViewById(R.choice_class_item.tv1);
			holder.lectureView = (TextView) convertView
					.findViewById(R.choice_class_item.tv2);
			holder.teacherView = (TextView) convertView
					.findViewById(R.choice_class_item.tv3_1);
			holder.gradeView = (TextView) convertView
					.findViewById(R.choice_class_item.tv4_1);
			holder.ratingView = (TextView) convertView
					.findViewById(R.choice_class_item.tv5);
			holder.recommendView = (TextView) convertView
					.findViewById(R.choice_class_item.tv6);

			convertView.setTag(holder);
		} else
		{
			holder = (CourseViewHolder) convertView.getTag();
		}

		// Every text field is set on each call, recycled rows included, so no value from the row's
		// previous position remains.
		final ClassInfo item = mainActivity.courseItems.get(position);
		holder.nameView.setText(item.getName());
		holder.lectureView.setText("共" + item.getLectureCount() + "讲");
		holder.teacherView.setText(item.getTeacher());
		holder.gradeView.setText(item.getGrade());
		holder.ratingView.setText("学习评价:" + item.getRatingCount() + "人");
		holder.recommendView.setText(item.getRecommendCount() + "人推荐");
		// Loading is handed to imageLoader with the row's ImageView as target, so a recycled row
		// receives the image of its new position.
		mainActivity.imageLoader.displayImage(item.getImageUrl(), holder.iconView);
		return convertView;
	}
}

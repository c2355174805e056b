/*
 * Binds the activity's course-pack list to ListView rows. The adapter keeps no list of its own:
 * each call reads activity.items, so the search and load-more callbacks can replace or extend that
 * list and then call notifyDataSetChanged. Rows are recycled through a ViewHolder stored as the
 * view's tag.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltelor.appclient.R;
import com.caltelor.appclient.model.ClassInfo;

final class PackListAdapter extends BaseAdapter {
	final Choice_Class activity;

	PackListAdapter(Choice_Class activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is simply the position, so an item's id changes whenever the items ahead of it
		// change.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row inflates the layout and looks up its child views. A recycled row reuses
		// the holder from its tag.
		if (convertView == null) {
			holder = new ViewHolder(this);

			convertView = activity.inflater.inflate(
					R.layout.choice_class_item, null);

			holder.icon = (ImageView) convertView.findViewById(R.choice_class_item.image);

			holder.nameView = (TextView) convertView
					.findViewById(R.choice_class_item.tv1);
			holder.lessonCountView = (TextView) convertView
					.findViewById(R.choice_class_item.tv2);
			holder.subjectView = (TextView) convertView
					.findViewById(R.choice_class_item.tv3_1);
			holder.levelView = (TextView) convertView
					.findViewById(R.choice_class_item.tv4_1);
			holder.ratingView = (TextView) convertView
					.findViewById(R.choice_class_item.tv5);
			holder.recommendView = (TextView) convertView
					.findViewById(R.choice_class_item.tv6);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Items are cast to ClassInfo, so activity.items must hold only ClassInfo objects. For
		// example, 12 lessons, 5 comments and 3 recommendations show as 共12讲, 学习评价:5人 and 3人推荐.
		final ClassInfo classInfo = (ClassInfo) activity.items.get(position);
		holder.nameView.setText(classInfo.getName());
		holder.lessonCountView.setText("共" + classInfo.getLessonCount() + "讲");
		holder.subjectView.setText(classInfo.getSubject());
		holder.levelView.setText(classInfo.getLevel());
		holder.ratingView.setText("学习评价:" + classInfo.getCommentCount() + "人");
		holder.recommendView.setText(classInfo.getRecommendCount() + "人推荐");

		System.out.println("--------------");
		System.out.println(classInfo.getImageUrl());
		System.out.println("--------------");
		// The image is requested on every bind, including for recycled rows whose ImageView last
		// showed another item.
		activity.imageLoader.displayImage(classInfo.getImageUrl(), holder.icon);
		return convertView;

	}
}

/*
 * Caches the seven child views of one pack row so PackListAdapter.getView can rebind a recycled
 * row without new findViewById calls.
 */
package com.caltelor.appclient.activity.clas;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public ImageView icon;
	public TextView nameView;
	public TextView lessonCountView;
	public TextView subjectView;
	public TextView levelView;
	public TextView ratingView;
	public TextView recommendView;
	final PackListAdapter adapter;

	ViewHolder(PackListAdapter adapter) {
		this.adapter = adapter;
	}

}

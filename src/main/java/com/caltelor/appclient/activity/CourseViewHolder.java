/*
 * Holds a row's child views, which CourseListAdapter finds once at inflation and fills in after
 * construction.
 */
package com.caltelor.appclient.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class CourseViewHolder 
{
	final CourseListAdapter owner;
	public ImageView iconView;
	public TextView nameView;
	public TextView lectureView;
	public TextView teacherView;
	public TextView gradeView;
	public TextView ratingView;
	public TextView recommendView;
	
	CourseViewHolder(final CourseListAdapter adapter)
	{
		this.owner = adapter;
	}
	
}

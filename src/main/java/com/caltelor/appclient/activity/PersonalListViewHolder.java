/*
 * Caches a recent-course row's four TextViews so PersonalListAdapter avoids findViewById on
 * recycled rows.
 */
package com.caltelor.appclient.activity;

import android.widget.TextView;

final class PersonalListViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView durationView;
	public TextView progressView;

}

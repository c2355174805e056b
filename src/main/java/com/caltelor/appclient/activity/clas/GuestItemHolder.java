package com.caltelor.appclient.activity.clas;

import android.widget.ProgressBar;
import android.widget.TextView;

final class GuestItemHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	public TextView durationView;
	public TextView progressTextView;
	public TextView progressLabelView;
	public ProgressBar progressBar;
	public TextView descriptionView;
	final GuestClassAdapter outer; 
	private GuestItemHolder(GuestClassAdapter adapter) { outer = adapter;}
	GuestItemHolder(GuestClassAdapter adapter, byte unused) { this(adapter);}
}

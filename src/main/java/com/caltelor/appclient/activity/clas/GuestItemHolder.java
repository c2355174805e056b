/*
 * Per-row cache of a row's text views and progress bar, tied to a ClassItemAdapter. The
 * byte-argument constructor only forwards to the private one.
 */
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
	final ClassItemAdapter outer; 
	private GuestItemHolder(ClassItemAdapter adapter) { outer = adapter;}
	GuestItemHolder(ClassItemAdapter adapter, byte unused) { this(adapter);}
}

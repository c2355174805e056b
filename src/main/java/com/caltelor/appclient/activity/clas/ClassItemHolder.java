/*
 * View cache for one ShowClassList row. ClassListAdapter.getView fills it once and stores it as
 * the row's tag, so recycled rows skip findViewById. The byte constructor only forwards to the
 * private one.
 */
package com.caltelor.appclient.activity.clas;

import android.widget.ProgressBar;
import android.widget.TextView;

final class ClassItemHolder {
	  public TextView lessonNumberView;
	  public TextView titleView;
	  public TextView teacherView;
	  public TextView durationView;
	  public TextView progressTextView;
	  public TextView progressLabelView;
	  public ProgressBar progressBar;
	  public TextView descriptionView;
	  final ClassListAdapter outer;
	  private ClassItemHolder(ClassListAdapter adapter) {
		  this.outer=adapter;
	  }
	  ClassItemHolder(ClassListAdapter adapter, byte unused) {
		  this(adapter);
	  }
}

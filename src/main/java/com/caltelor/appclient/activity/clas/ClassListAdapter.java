/*
 * Adapter for the ShowClassList course list. Count and row contents are read directly from the
 * shared AppConfig.courseList on every call. getView inflates a row through the activity's
 * inflater the first time and caches its views in a ClassItemHolder, then fills that row from the
 * course at the given position.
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

final class ClassListAdapter extends BaseAdapter
{
  final ShowClassList activity;

  ClassListAdapter(ShowClassList aShowClassList) {
	  this.activity =aShowClassList;
  }

  @Override
  public final int getCount()
  { 
    return AppConfig.courseList.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return AppConfig.courseList.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Every row reports id 0. ClassItemClickListener looks courses up by position instead.
    return 0L;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
	    ClassItemHolder holder;

    // A null view means there is no row to recycle, so a new row and holder are built; otherwise
    // the holder comes back from the tag set here.
    if (view == null)
    {    	
      holder = new ClassItemHolder(this, (byte)0);
      view = activity.inflater.inflate(R.layout.showclasslist_item, null);
      holder.lessonNumberView = ((TextView)view.findViewById(R.showclasslist_item.tv1));
      holder.titleView = ((TextView)view.findViewById(R.showclasslist_item.tv2));
      holder.teacherView = ((TextView)view.findViewById(R.showclasslist_item.tv3));
      holder.durationView = ((TextView)view.findViewById(R.showclasslist_item.tv4));
      holder.progressTextView = ((TextView)view.findViewById(R.showclasslist_item.tv5));
      holder.progressLabelView = ((TextView)view.findViewById(R.showclasslist_item.progressBar_tv));
      holder.progressBar = ((ProgressBar)view.findViewById(R.showclasslist_item.progressBar));
      holder.descriptionView = ((TextView)view.findViewById(R.showclasslist_item.tv_show));    
      view.setTag(holder);      
    }
    else
    { 
      holder = (ClassItemHolder)view.getTag();
    }
    
    // Lesson number wrapped as 第N讲, e.g. 4 gives 第4讲.
    holder.lessonNumberView.setText("第"+AppConfig.courseList.get(position).getLessonNumber()+"讲");
    holder.titleView.setText(AppConfig.courseList.get(position).getTitle());
    holder.teacherView.setText(AppConfig.courseList.get(position).getTeacher());
    holder.durationView.setText(AppConfig.courseList.get(position).getDuration()+"分钟");
    // Null or empty progress hides the bar and both labels. The other branch sets them VISIBLE
    // again, because a recycled row may still carry GONE from a different course.
    if(TextUtils.isEmpty(AppConfig.courseList.get(position).getProgress())){
    	holder.progressLabelView.setVisibility(View.GONE);
	    holder.progressBar.setVisibility(View.GONE);
	    holder.progressTextView.setVisibility(View.GONE);	    
    }else{
	    holder.progressLabelView.setVisibility(View.VISIBLE);
	    holder.progressBar.setVisibility(View.VISIBLE);
	    holder.progressTextView.setVisibility(View.VISIBLE);
	    holder.progressTextView.setText(AppConfig.courseList.get(position).getProgress());
	    // Takes the text before the first '%': "45%" gives "45", which parses to 45 for the bar.
	    // Any other prefix must still be an integer, or parseInt throws.
	    int progressBarVal = Integer.parseInt(AppConfig.courseList.get(position).getProgress().split("%")[0]);
	    holder.progressBar.setProgress(progressBarVal);
    }
    holder.descriptionView.setText(AppConfig.courseList.get(position).getDescription());
    return view;
  }
}

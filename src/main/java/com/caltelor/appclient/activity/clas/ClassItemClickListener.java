/*
 * Handles a tap on a ShowClassList row. It shows a progress dialog on the activity, builds a
 * signed "videolist" request whose courseid comes from AppConfig.courseList at the tapped
 * position, and sends it through HttpApiClient. The PlayListCallback keeps that position, so
 * AppConfig.courseList still has to hold the same course when the response arrives.
 */
package com.caltelor.appclient.activity.clas;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

final class ClassItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShowClassList activity;

  ClassItemClickListener(ShowClassList aShowClassList) { 
	  this.activity =aShowClassList;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    this.activity.progressDialog = ProgressDialog.show(this.activity, "", "loading...", true, true);
    // TreeMap keeps the keys sorted by name before the map is signed.
    TreeMap sortedParams = new TreeMap();
    sortedParams.put("commandid", "videolist");
    sortedParams.put("courseid", AppConfig.courseList.get(position).getCourseId());
    sortedParams.put("phpsessid", AppConfig.sessionId);
    sortedParams.put("userid",AppConfig.userId);
    sortedParams.put("mac", AppUtils.getMacAddress(this.activity));
    new HttpApiClient().execute(AppUtils.signParams(sortedParams), new PlayListCallback(this,position));
  }
}

/*
 * On a click in the guest class list, shows a cancelable loading dialog and sends a signed request
 * for the clicked course's video list. The reply goes to a ShowListCallback that keeps the clicked
 * position.
 */
package com.caltelor.appclient.activity.clas;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

final class CourseItemClickListener implements AdapterView.OnItemClickListener
{
	final GuestShowClassList listActivity;
	
	CourseItemClickListener(final GuestShowClassList activity)
	{
		this.listActivity = activity;
	}
	
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id)
	{
		listActivity.progressDialog = ProgressDialog.show(listActivity,
				"", "loading...", true, true);
		
		final TreeMap<String, String> params = new TreeMap<String, String>();
		
		
		// An empty userId selects the guest command and any other value the member command. The
		// userId is sent in both cases.
		if (AppConfig.userId.equals(""))
		{
			params.put("commandid", "guestvideolist");
		} else
		{
			params.put("commandid", "videolist");
		}
		params.put("courseid", AppConfig.courseList.get(position).getCourseId());
		params.put("phpsessid", AppConfig.sessionId);
		params.put("userid", AppConfig.userId);
		params.put("mac", AppUtils.getMacAddress(listActivity));
		
		
		
		new HttpApiClient().execute(AppUtils.signParams(params),
				new ShowListCallback(this, position));
		
	}
}

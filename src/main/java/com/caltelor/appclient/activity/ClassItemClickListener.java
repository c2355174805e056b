/*
 * Starts loading a course's video list when a course row is tapped. It records the tapped course
 * in AppConfig.currentCourse and shows a cancelable loading dialog kept in
 * personalActivity.progressDialog. It then builds signed request parameters and hands the reply to
 * VideoListCallback, which receives this listener.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.caltelor.appclient.activity.clas.HttpApiClient;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

// 课程列表项选择事件处理
final class ClassItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Package-visible so VideoListCallback can reach the activity through this listener.
	 */
	final Main_Activity_Personal personalActivity;
	ClassItemClickListener(Main_Activity_Personal personalActivity) {
		this.personalActivity = personalActivity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		AppConfig.currentCourse = personalActivity.items.get(position);
		personalActivity.progressDialog = ProgressDialog.show(personalActivity, "", "loading...", true, true);
		// A TreeMap keeps keys in sorted order (commandid, courseid, mac, phpsessid, userid), so
		// the parameters reach signParams in that fixed order.
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", "videolist");
		params.put("courseid", AppConfig.currentCourse.getCourseId());
		params.put("phpsessid", AppConfig.sessionId);
		params.put("userid", AppConfig.userId);
		params.put("mac", AppUtils.getMacAddress(personalActivity));
		new HttpApiClient().execute(AppUtils.signParams(params), new VideoListCallback(this));
	}
}

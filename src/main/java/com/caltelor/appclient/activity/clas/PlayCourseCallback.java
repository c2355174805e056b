/*
 * Handles the reply to the courselist request that PlayCourseListener sends. On a parsed reply, it
 * stores the courses and the chosen pack's name in AppConfig and then opens ShowClassList. A
 * session message brings up the relogin dialog, and any other failure shows a toast. Each path
 * closes the activity's progress dialog if one is open.
 */
package com.caltelor.appclient.activity.clas;

import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.CourseListResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class PlayCourseCallback implements ApiResultListener {
	final PlayCourseListener listener;
	/**
	 * Clicked list row, which is one ahead of its index in the activity's items.
	 */
	private final int position;

	PlayCourseCallback(PlayCourseListener playCourseListener, int position) {
		this.listener = playCourseListener;
		this.position = position;
	}
	
	@Override
	public final void onFailure(Integer errorCode) {
		ToastUtil.showToast(listener.parent.activity, ErrorMessages.getErrorMessage(errorCode)).show();
		if (listener.parent.activity.progressDialog != null)
			listener.parent.activity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(String json) {
		System.out.println(json);
		CourseListResponse response = new CourseListResponse();
		if (response.parse(json)) {
			// These AppConfig fields are shared between screens and are filled before the next
			// screen is started.
			AppConfig.courseList = response.getCourses();
			AppConfig.currentClassName = ((ClassInfo) listener.parent.activity.items.get(position - 1)).getName();
			Intent intent = new Intent(listener.parent.activity, ShowClassList.class);
			listener.parent.activity.startActivity(intent);
			listener.parent.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
			if (listener.parent.activity.progressDialog != null)
				listener.parent.activity.progressDialog.dismiss();
		} else if(response.getMessage().equals("你的帐号已在其它设备上登录") || response.getMessage().equals("登录超时")) {
			// Only these two exact server messages lead to the relogin dialog; any other message
			// text is shown as a toast instead.
			if (listener.parent.activity.progressDialog != null)
				listener.parent.activity.progressDialog.dismiss();
			AppUtils.showReloginDialog(listener.parent.activity,response.getMessage(),listener.parent.activity.handler);
		} else {
			ToastUtil.showToast(listener.parent.activity, response.getMessage()).show();
			if (listener.parent.activity.progressDialog != null)
				listener.parent.activity.progressDialog.dismiss();
		}
	}
}

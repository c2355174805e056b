/*
 * Handles the reply to the video list request from CourseItemClickListener. On a parsed reply it
 * stores the videos and the clicked course's details in AppConfig and opens ShowPlayList. If
 * parsing fails, it shows a relogin dialog for the two session messages and otherwise toasts the
 * server's message. A transport error toasts the mapped error text. Every path dismisses the
 * loading dialog when one exists.
 */
package com.caltelor.appclient.activity.clas;

import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.response.VideoListResponse;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class ShowListCallback implements ApiResultCallback
{
	final CourseItemClickListener parent;

	ShowListCallback(final CourseItemClickListener listener,
			final int position)
	{
		this.parent = listener;
		this.position = position;
	}
	
	/**
	 * The clicked row's index, used to read the course back from AppConfig.courseList, so that
	 * list must keep its order until the reply arrives.
	 */
	private final int position;

	public final void onFailure(final Integer errorCode)
	{
		ToastUtil.showToast(parent.listActivity,
				ErrorMessages.getErrorMessage(errorCode)).show();

		if (parent.listActivity.progressDialog != null)
		{
			parent.listActivity.progressDialog.dismiss();
		}
	}

	public final void onSuccess(final String json)
	{

		System.out.println("节列表 ==> " + json);
		final VideoListResponse response = new VideoListResponse();
		if (response.parse(json))
		{
			AppConfig.playList = response
					.getVideos();
			
			AppConfig.currentCourseId = AppConfig.courseList
					.get(position).getTitle();
			
			AppConfig.currentCourseName = AppConfig.courseList
					.get(position).getCourseName();
			
			AppConfig.currentLectureTitle = "第"
					+ AppConfig.courseList.get(position).getLectureNumber()
					+ "讲";
			
			Intent i = new Intent(parent.listActivity, ShowPlayList.class);
			parent.listActivity.startActivity(i);
			
			parent.listActivity.overridePendingTransition(R.anim.in_1,
					R.anim.out_1);
			if (parent.listActivity.progressDialog != null)
			{
				parent.listActivity.progressDialog.dismiss();
			}
		} else
		{
			// Only these two exact messages lead to the relogin dialog, which is given the
			// activity's handler. Any other message is only toasted.
			if (response
					.getMessage()
					.equals("你的帐号已在其它设备上登录")
					|| response.getMessage().equals(
							"登录超时"))
			{
				if (parent.listActivity.progressDialog != null)
				{
					parent.listActivity.progressDialog.dismiss();
				}
				AppUtils.showReloginDialog(parent.listActivity,
						response.getMessage(),
						parent.listActivity.handler);
			} else
			{
				ToastUtil.showToast(parent.listActivity,
						response.getMessage()).show();
				if (parent.listActivity.progressDialog != null)
				{
					parent.listActivity.progressDialog.dismiss();
				}
			}
		}
	}
}

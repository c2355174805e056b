/*
 * Handles the course list returned for a tapped pack. On success it stores the courses in
 * AppConfig.courseList and the pack's name in AppConfig.currentClassName. It then loads the
 * transition animations, opens ShowClassList and dismisses the progress dialog. Errors and failure
 * messages are toasted and dismiss the dialog; the two session-ending messages dismiss it and open
 * the relogin dialog instead.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;

import com.caltelor.appclient.response.CourseListResponse;
import com.caltelor.appclient.activity.clas.ApiResultListener;
import com.caltelor.appclient.activity.clas.ShowClassList;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class PackCourseListCallback implements ApiResultListener {
	final PackItemClickListener itemListener;
	/**
	 * The raw adapter position, not the courseItems index; subtracting one gives the index, as in
	 * PackItemClickListener.
	 */
	private final int position;

	PackCourseListCallback(final PackItemClickListener itemListener, final int position) {
		this.itemListener = itemListener;
		this.position = position;
	}

	@Override
	public final void onFailure(final Integer code) {
		ToastUtil.showToast(itemListener.activity,
				ErrorMessages.getErrorMessage(code))
				.show();
		if (itemListener.activity.progressDialog != null)
			itemListener.activity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(final String json) {
		System.out.println(json);
		final CourseListResponse response = new CourseListResponse();
		if (response.parse(json)) {
			// Both static fields are set before startActivity, so they already hold this pack's
			// data when the intent is sent.
			AppConfig.courseList = response.getCourses();
            AppConfig.currentClassName = itemListener.activity.courseItems
                    .get(position - 1).getPackName();
			Intent intent = new Intent(itemListener.activity,
					ShowClassList.class);
			AnimConfig.loadAnimations();
			itemListener.activity.startActivity(intent);
			if (itemListener.activity.progressDialog != null)
				itemListener.activity.progressDialog.dismiss();
		} else {
			if (!response.getMessage().equals("你的帐号已在其它设备上登录")
					&& !response.getMessage().equals("登录超时")) {
				final String errorMessage = response.getMessage();//得到错误信息
				ToastUtil.showToast(itemListener.activity, errorMessage)
						.show();
				if (itemListener.activity.progressDialog != null)
					itemListener.activity.progressDialog.dismiss();
			} else {
				if (itemListener.activity.progressDialog != null)
					itemListener.activity.progressDialog.dismiss();
				AppUtils.showReloginDialog(itemListener.activity, response.getMessage(), itemListener.activity.handler);
			}
		}
	}
}

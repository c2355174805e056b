/*
 * Handles the reply to a course-pack search. A parsed reply commits the pending grade, subject,
 * course-type and subversion selections into the activity's stored search fields, replaces the
 * list items and refreshes the list. Any other reply shows the server message or a relogin dialog.
 * On every path of both callbacks, progressDialog is dismissed when it exists.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class CourseSearchListener implements ApiRequestCallback {
	final Choice_Class activity;

	CourseSearchListener(Choice_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final Integer errorCode) {
		ToastUtil.showToast(activity, ErrorMessages.getErrorMessage(errorCode))
				.show();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void onSuccess(final String result) {
		System.out.println("搜索 ==>" + result);
		final PackListResponse response = new PackListResponse();
		// The selected* values are copied into the *Code fields only here, so the stored search
		// conditions change only when a search returned a list that parsed.
		if (response.parse(result)) {
			// 保存搜索条件信息

			activity.gradeCode = activity.selectedGrade;
			activity.subjectCode = activity.selectedSubject;
			// The subject code is also written to the static AppConfig.currentSubjectCode, which
			// code outside this activity can read.
			AppConfig.currentSubjectCode = activity.subjectCode;
			activity.courseTypeCode = activity.selectedCourseType;
			activity.subversionCode = activity.selectedSubversion;

			// 课程包信息
			activity.items = response.getPacks();

			// 通知列表更新数据
			activity.listAdapter.notifyDataSetChanged();
			activity.listView.reset();

			activity.listView.setVisibility(View.VISIBLE);
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} else {
			if (response.getMessage().equals("你的帐号已在其它设备上登录")
					|| response.getMessage().equals("登录超时")) {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				AppUtils.showReloginDialog(activity, response.getMessage(),
						activity.handler);
			} else {
				ToastUtil.showToast(activity, response.getMessage()).show();
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
			}
		}
	}
}

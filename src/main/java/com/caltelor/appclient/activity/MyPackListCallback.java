/*
 * Handles the first page of the user's pack list for the chosen grade and subject. On success it
 * commits the pending grade and subject codes, copies the subject into AppConfig, replaces
 * courseItems with the returned packs and shows the list. A failure message is toasted unless it
 * is one of the two session-ending messages, which open the relogin dialog. The progress dialog is
 * dismissed at the end of every reply, and in onError.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.activity.clas.ApiRequestCallback;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class MyPackListCallback implements ApiRequestCallback {
	final MyPackListClickListener parent;

	MyPackListCallback(final MyPackListClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onError(final Integer code) {
		ToastUtil.showToast(parent.activity,
				ErrorMessages.getErrorMessage(code)).show();
		if (parent.activity.progressDialog != null)
			parent.activity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(String str) {
		System.out.println("搜索 ==>" + str);
		final PackListResponse response = new PackListResponse();
		if (response.parse(str)) {
			// The pending grade and subject codes become the active grade and subject only on success, so
			// a failed request keeps the previous ones.
			parent.activity.gradeCode = parent.activity.selectedGradeCode;
			parent.activity.subjectCode = parent.activity.selectedSubjectCode;
            // Copies the committed subject into the static AppConfig state.
            AppConfig.currentSubjectCode = parent.activity.subjectCode;
			// courseItems is reassigned to a new list rather than filled, unlike the append in
			// AddClassCallback, so any pages loaded earlier are discarded.
			parent.activity.courseItems = response.getPacks();
			parent.activity.courseAdapter.notifyDataSetChanged();
			parent.activity.courseList.setVisibility(View.VISIBLE);
		} else {
            if (!response.getMessage().equals("你的帐号已在其它设备上登录")
                    && !response.getMessage().equals("登录超时")) {
                final String message = response.getMessage();//得到错误信息
                ToastUtil.showToast(parent.activity, message).show();
            } else {
                if (parent.activity.progressDialog != null)
                    parent.activity.progressDialog.dismiss();
                AppUtils.showReloginDialog(parent.activity, response.getMessage(), parent.activity.handler);
            }
        }
		if (parent.activity.progressDialog != null)
			parent.activity.progressDialog.dismiss();
	}
}

/*
 * Handles a search reply by replacing activity.items with the parsed packs and showing the list.
 * Failures show a toast or, for the two login messages, a relogin dialog. progressDialog is
 * dismissed on every path when it exists. Unlike CourseSearchListener, it does not copy the
 * selected grade, subject or type into the stored search fields.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class SearchListener implements ApiRequestCallback {
	final Choice_Class activity;

	SearchListener(Choice_Class activity) {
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
		if (response.parse(result)) {
			// 课程包信息
			activity.items = response.getPacks();

			// 通知列表更新数据
			activity.listView.reset();
			// Here listView.reset() runs before notifyDataSetChanged, the reverse of the order in
			// the other two search callbacks.
			activity.listAdapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.VISIBLE);
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} else {
			// Only these two exact server messages take the relogin path; any other message is
			// toasted.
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

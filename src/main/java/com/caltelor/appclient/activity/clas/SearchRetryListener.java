/*
 * Handles a search reply the same way as SearchListener, except that the list is refreshed before
 * listView.reset(). Parsed packs replace activity.items, and other replies produce a toast or a
 * relogin dialog. progressDialog is dismissed on each path when it exists, and no stored search
 * fields are updated.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class SearchRetryListener implements ApiRequestCallback {
	final Choice_Class activity;

	SearchRetryListener(Choice_Class activity) {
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
		// parse decides the branch. When it returns false, getMessage supplies the text for the
		// toast or the relogin dialog.
		if (response.parse(result)) {
			// 课程包信息
			activity.items = response.getPacks();

			// 通知列表更新数据
			activity.listAdapter.notifyDataSetChanged();
			// reset runs after the adapter has been told about the new list.
			activity.listView.reset();

			activity.listView.setVisibility(View.VISIBLE);
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} else {
			// The comparison is exact string equality, so a message with any extra text falls to
			// the toast branch.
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

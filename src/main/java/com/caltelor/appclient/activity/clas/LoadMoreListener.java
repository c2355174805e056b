/*
 * Handles the reply for a further page of course packs. A parsed reply appends its packs to the
 * existing activity.items and refreshes the list. A failure shows a message and lowers pageNumber
 * by one, except when the reply leads to the relogin dialog.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class LoadMoreListener implements ApiRequestCallback {
	final Choice_Class activity;

	LoadMoreListener(Choice_Class activity) {
		this.activity = activity;
	}

	/**
	 * onError lowers pageNumber but leaves progressDialog untouched, unlike the search callbacks.
	 */
	@Override
	public final void onError(final Integer errorCode) {
		ToastUtil.showToast(activity, ErrorMessages.getErrorMessage(errorCode))
				.show();
		// 页码值-1
		activity.pageNumber--;
	}

	@Override
	public final void onSuccess(final String result) {
		System.out.println("add ==>" + result);
		final PackListResponse response = new PackListResponse();
		if (response.parse(result)) {
			// 课程包信息
			activity.pendingItems = response.getPacks();
			// The new packs are appended rather than replacing the list, so pages accumulate in
			// items, while pendingItems holds only the latest page.
			activity.items.addAll(activity.pendingItems);
			activity.listAdapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.VISIBLE);
			System.out.println("adapter.notifyDataSetChanged()");
		} else {
			// The relogin branch dismisses the dialog but leaves pageNumber unchanged, unlike the
			// plain-message branch.
			if (response.getMessage().equals("你的帐号已在其它设备上登录")
					|| response.getMessage().equals("登录超时")) {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				AppUtils.showReloginDialog(activity, response.getMessage(),
						activity.handler);
			} else {
				ToastUtil.showToast(activity, response.getMessage()).show();
				// 页码值-1
				activity.pageNumber--;
			}
		}
	}
}

/*
 * Receives the search result for the home activity: on success it swaps in the parsed pack list
 * and refreshes, resizes and shows the list; on failure it shows a toast, or a relogin dialog for
 * two session messages. The progress dialog is dismissed on every path when present.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.activity.clas.ApiRequestCallback;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

/**
 * 功能描述:搜索结果回调
 */
final class SearchCallback implements ApiRequestCallback {
	final Main_Activity_Home owner;
	SearchCallback(final Main_Activity_Home owner) {
		this.owner = owner;
	}

	public final void onError(Integer errorCode) {
		ToastUtil.showToast(owner,
				ErrorMessages.getErrorMessage(errorCode)).show();
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
	}

	public final void onSuccess(final String json) {
		System.out.println("搜索 ==>" + json);
		PackListResponse response = new PackListResponse();
		if (response.parse(json)) {
			owner.courses = response.getPacks();
			owner.freeLookAdapter.notifyDataSetChanged();
			new ListViewHeightHelper(owner).adjustListViewHeight(owner.freeLookListView);
			owner.freeLookListView.onRefreshComplete();
			owner.freeLookListView.setVisibility(View.VISIBLE);
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
			}
		} else {
			// Only these two exact messages lead to the relogin dialog, which is given
			// owner.handler; any other failure text is just shown as a toast.
			if (response.getMessage().equals("你的帐号已在其它设备上登录")
					|| response.getMessage().equals("登录超时")) {
				if (owner.progressDialog != null) {
					owner.progressDialog.dismiss();
				}
				AppUtils.showReloginDialog(owner,
						response.getMessage(), owner.handler);
			} else {
				ToastUtil.showToast(owner,
						response.getMessage()).show();
				if (owner.progressDialog != null) {
					owner.progressDialog.dismiss();
				}
			}
		}
	}

}

/*
 * Handles a pack search reply with the same steps as SearchClassCallback. A parsed reply replaces
 * courseItems, notifies the adapter, refreshes the course list and shows it. Failure messages are
 * toasted, and the two session-ending messages open the relogin dialog instead. The progress
 * dialog is dismissed on every path if it has been set.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.activity.clas.ApiRequestCallback;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class SearchClassFallbackCallback implements ApiRequestCallback {
	final Main_Activity_Class activity;

	SearchClassFallbackCallback(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final Integer code) {
		ToastUtil.showToast(activity,
				ErrorMessages.getErrorMessage(code)).show();
		// A transport error leaves courseItems as it was; after the toast, only the dialog is
		// dismissed.
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(String str) {
        System.out.println("搜索 ==>" + str);
        final PackListResponse response = new PackListResponse();
        if (response.parse(str)) {
            // The result list takes the place of courseItems, so with 10 packs loaded and 3 found,
            // the list shows 3.
            activity.courseItems = response.getPacks();
            activity.courseAdapter.notifyDataSetChanged();
            activity.courseList.refresh();
            activity.courseList.setVisibility(View.VISIBLE);
            if (activity.progressDialog != null)
                activity.progressDialog.dismiss();
        } else {
            if (!response.getMessage().equals("你的帐号已在其它设备上登录")
                    && !response.getMessage().equals("登录超时")) {
                final String message = response.getMessage();//得到错误信息
                ToastUtil.showToast(activity, message).show();
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
            } else {
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                AppUtils.showReloginDialog(activity, response.getMessage(), activity.handler);
            }
        }
	}
}

/*
 * Handles the reply to a paged pack-list request by appending the returned packs to the activity's
 * course list, notifying the adapter and making the list visible. If there is a transport error or
 * an ordinary failure message, it shows a toast and decrements pageNumber. The two session-ending
 * messages instead dismiss the progress dialog and open the relogin dialog with the activity's
 * handler.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.appclient.activity.clas.ApiRequestCallback;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class AddClassCallback implements ApiRequestCallback {
	final Main_Activity_Class activity;

	AddClassCallback(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(final Integer code) {
		ToastUtil.showToast(activity,
                ErrorMessages.getErrorMessage(code)).show();
                activity.pageNumber--;
	}

    @Override
    public final void onSuccess(String json) {
        System.out.println("add ==>" + json);
        final PackListResponse response = new PackListResponse();
        if (response.parse(json)) {
            activity.pageItems = response.getPacks();
            // pageItems holds just this page, while courseItems keeps every page loaded so far,
            // which is why this appends rather than replaces.
            activity.courseItems.addAll(activity.pageItems);
            activity.courseAdapter.notifyDataSetChanged();
            activity.courseList.setVisibility(View.VISIBLE);
            System.out.println("adapter.notifyDataSetChanged()");
        } else {
            if (!response.getMessage().equals("你的帐号已在其它设备上登录")
                    && !response.getMessage().equals("登录超时")) {
                ToastUtil.showToast(activity, response.getMessage()).show();
                activity.pageNumber--;
            } else {
                activity.progressDialog.dismiss();
                AppUtils.showReloginDialog(activity,
                        response.getMessage(), activity.handler);
            }
        }
    }
}

/*
 * Finishes a course deletion started by DeleteClassDialogListener, reaching the activity through
 * two parent links: the dialog listener, then the long-click listener. When the server confirms,
 * it removes the entry at the stored index from courseItems, refreshes the adapter and shows a
 * success toast. Failure messages are toasted, except the two session-ending ones, which open the
 * relogin dialog. Every path dismisses the progress dialog if one is set.
 */
package com.caltelor.appclient.activity;

import com.caltelor.appclient.response.ResultResponse;
import com.caltelor.appclient.activity.clas.ApiRequestCallback;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class DeleteClassCallback implements ApiRequestCallback {
	final DeleteClassDialogListener parent;
	/**
	 * Index into courseItems captured when the dialog was confirmed; the removal relies on the
	 * list not having shifted while the request was in flight.
	 */
	private final int position;

	DeleteClassCallback(final DeleteClassDialogListener parent,
			final int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onError(final Integer code) {
		ToastUtil.showToast(parent.parent.activity,
				ErrorMessages.getErrorMessage(code)).show();
		if (parent.parent.activity.progressDialog != null)
			parent.parent.activity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(String json) {
		System.out.println("删除课程  ==>" + json);
		final ResultResponse response = new ResultResponse();
		if (response.parse(json)) {
			parent.parent.activity.courseItems
					.remove(position);
			parent.parent.activity.courseAdapter
					.notifyDataSetChanged();
			ToastUtil.showToast(parent.parent.activity, "删除成功")
            .show();
			if (parent.parent.activity.progressDialog != null)
				parent.parent.activity.progressDialog
						.dismiss();
		} else {
            if (!response.getMessage().equals("你的帐号已在其它设备上登录")
                    && !response.getMessage().equals("登录超时")) {
                final String errorMessage = response.getMessage();//得到错误信息
                ToastUtil.showToast(parent.parent.activity,
                        errorMessage).show();
                if (parent.parent.activity.progressDialog != null)
                    parent.parent.activity.progressDialog
                            .dismiss();
            } else {
                if (parent.parent.activity.progressDialog != null)
                    parent.parent.activity.progressDialog
                            .dismiss();
                AppUtils.showReloginDialog(parent.parent.activity,
                        response.getMessage(),
                        parent.parent.activity.handler);
            }
        }
	}
}

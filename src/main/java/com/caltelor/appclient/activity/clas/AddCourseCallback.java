/*
 * Handles the server's reply to the add-course request that AddCourseListener sends. A transport
 * error shows the mapped error text. A reply is parsed as a status response, which leads to a
 * success toast, a relogin dialog for the session messages, or a toast with the server's message.
 * Each path closes the activity's progress dialog if one is open.
 */
package com.caltelor.appclient.activity.clas;

import com.caltelor.appclient.response.StatusResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final
class AddCourseCallback implements ApiRequestCallback {
	 final AddCourseListener listener;

	AddCourseCallback(AddCourseListener addCourseListener) {
		this.listener = addCourseListener;
	}
	
	@Override
	public final void onError(Integer errorcode) {
		ToastUtil.showToast(listener.parent.activity, ErrorMessages.getErrorMessage(errorcode)).show();
		if (listener.parent.activity.progressDialog != null)
			listener.parent.activity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(String json) {
		System.out.println("选课 ==>" + json);
		StatusResponse response = new StatusResponse();
		if (response.parse(json)) {
			ToastUtil.showToast(listener.parent.activity, "选课成功,请您继续").show();
			if (listener.parent.activity.progressDialog != null)
				listener.parent.activity.progressDialog.dismiss();
		} else if(response.getMessage().equals("你的帐号已在其它设备上登录") || response.getMessage().equals("登录超时")) {
			// Reached when parsing failed and the message is exactly one of the two session texts
			// (account logged in elsewhere, login timed out). The progress dialog is closed before
			// the relogin prompt appears.
			if (listener.parent.activity.progressDialog != null)
				listener.parent.activity.progressDialog.dismiss();
			AppUtils.showReloginDialog(listener.parent.activity,response.getMessage(),listener.parent.activity.handler);
		} else {
			ToastUtil.showToast(listener.parent.activity, response.getMessage()).show();
			if (listener.parent.activity.progressDialog != null)
				listener.parent.activity.progressDialog.dismiss();
		}
	}
}

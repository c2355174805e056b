/*
 * Handles the reply to an "activemembercard" request sent with period 1021. When
 * MembershipResponse parses, it switches the card screen from layout0 to layout1 and layout2 and
 * fills in the card number and formatted expiry. It then chains a signed "personinfo" request
 * whose reply goes to Period1021MemberInfoCallback. When parsing fails, it shows a relogin dialog
 * for the two session messages or a toast with the server message. Each branch dismisses the
 * progress dialog opened by Period1021CardActivateListener.
 */
package com.caltelor.appclient.activity.personal;

import android.view.View;

import com.caltelor.appclient.response.MembershipResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.util.TreeMap;

/**
 * 1021激活回调
 * 
 * 
 */
final class Period1021ActivateCallback
		implements
			CardRequestCallback {

	final Period1021CardActivateListener listener;

	Period1021ActivateCallback(Period1021CardActivateListener period1021cardactivatelistener) {
		listener = period1021cardactivatelistener;
	}

	/**
	 * Network or status failure: the code is turned into text by ErrorMessages, and the loading
	 * dialog is closed.
	 */
	public final void onFailure(Integer integer) {
		ToastUtil.showToast(listener.callback.outer.activity, ErrorMessages
				.getErrorMessage(integer)).show();
		if (listener.callback.outer.activity.progressDialog != null)
			listener.callback.outer.activity.progressDialog.dismiss();
	}

	public final void onSuccess(String s) {
		System.out.println((new StringBuilder("会员卡激活初中  ==>")).append(s)
				.toString());
		MembershipResponse membershipresponse = new MembershipResponse();
		if (membershipresponse.parse(s)) {
			listener.callback.outer.activity.layout0.setVisibility(View.GONE);
			listener.callback.outer.activity.layout1.setVisibility(View.VISIBLE);
			listener.callback.outer.activity.layout2.setVisibility(View.VISIBLE);
			listener.callback.outer.activity.cardNumberView.setText(membershipresponse
					.getMemberInfo());
			listener.callback.outer.activity.cardDateView.setText(AppUtils
					.formatDate(membershipresponse.getMemberExpTime()));
			// The profile request carries only the session fields from AppConfig; the map that
			// goes out is the one returned by signParams, not treemap.
			TreeMap treemap = new TreeMap();
			treemap.put("commandid", "personinfo");
			treemap.put("userid", AppConfig.userId);
			treemap.put("phpsessid", AppConfig.sessionId);
			treemap.put("mac", AppUtils.getMacAddress(listener.callback.outer.activity));
			PersonInfoRequestSender personinforequestsender = new PersonInfoRequestSender();
			TreeMap treemap1 = AppUtils.signParams(treemap);
			personinforequestsender.send(treemap1, new Period1021MemberInfoCallback(this));
			// send returns before the reply arrives, so the loading dialog closes while the
			// profile request is still running.
			if (listener.callback.outer.activity.progressDialog != null)
				listener.callback.outer.activity.progressDialog.dismiss();
			return;
		}
		// The two exact session messages pick the relogin dialog, and the progress dialog is
		// dismissed before that dialog opens.
		if (!membershipresponse.getMessage().equals("你的帐号已在其它设备上登录")
				&& !membershipresponse.getMessage().equals("登录超时")) {
			ToastUtil.showToast(listener.callback.outer.activity, membershipresponse.getMessage()).show();
			if (listener.callback.outer.activity.progressDialog != null)
				listener.callback.outer.activity.progressDialog.dismiss();
		} else {
			if (listener.callback.outer.activity.progressDialog != null)
				listener.callback.outer.activity.progressDialog.dismiss();
			AppUtils.showReloginDialog(listener.callback.outer.activity, membershipresponse
					.getMessage(), listener.callback.outer.activity.handler);
		}
	}

}

/*
 * Validates the card activation form on click and sends a signed activemembercard request through
 * CardRequestSender. An empty serial or activation code shows a toast and returns before any
 * dialog opens or any request is sent. Otherwise it opens a cancelable progress dialog, builds the
 * parameters with the current user id, session id and device MAC, and passes the serial and code
 * on to CardActivateCallback.
 */
package com.caltelor.appclient.activity.personal;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.util.TreeMap;

final class CardActivateListener implements View.OnClickListener {
	final CardActivity activity;

	CardActivateListener(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String serial = this.activity.serialField.getText().toString();
		String code = this.activity.codeField.getText().toString();

		if (TextUtils.isEmpty(serial)) {
			ToastUtil.showToast(this.activity, "请输入序列号").show();
			return;
		}
		if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast(this.activity, "请输入激活码").show();
			return;
		}
		this.activity.progressDialog = ProgressDialog.show(this.activity, "",
				"loading...", true, true);
		TreeMap map = new TreeMap();
		map.put("userid", AppConfig.userId);
		map.put("card", serial);
		map.put("code", code);
		map.put("phpsessid", AppConfig.sessionId);

		// Sent empty on this first attempt; the callback can answer with a dialog asking for a
		// study period.
		map.put("period", "");

		map.put("mac", AppUtils.getMacAddress(this.activity));
		map.put("commandid", "activemembercard");
		CardRequestSender sender = new CardRequestSender();
		CardActivity activity1 = this.activity;
		sender.send(AppUtils.signParams(map), new CardActivateCallback(this, serial, code));
	}
}

/*
 * Handles the reply to a membership card activation sent by CardActivateListener. The username and
 * password fields hold whatever that listener passes, which is the card serial and activation
 * code. A parsed reply with a non-empty member period switches the card screen to the result
 * layouts and sends a personinfo request handled by MemberCardPersonInfoCallback. A parsed reply
 * with the study-period message shows a dialog whose two buttons retry through
 * Period1022CardActivateListener or Period1021CardActivateListener with those stored values. A
 * reply that fails to parse shows its message as a toast, except two session messages, which open
 * a relogin dialog wired to the activity's handler.
 */
package com.caltelor.appclient.activity.personal;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.caltelor.appclient.response.MembershipResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

import java.util.TreeMap;

final class CardActivateCallback implements CardRequestCallback {
	final CardActivateListener outer;
	private final String username;
	private final String password;

	CardActivateCallback(CardActivateListener outer, String username, String password) {
		this.outer = outer;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onFailure(Integer errorCode) {
		ToastUtil.showToast(this.outer.activity,
				ErrorMessages.getErrorMessage(errorCode)).show();
		if (this.outer.activity.progressDialog != null) {
			this.outer.activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void onSuccess(String response) {
		String str = "会员卡 ==> " + response;
		System.out.println(str);
		MembershipResponse membership = new MembershipResponse();
		if (membership.parse(response)) {
			if (!TextUtils.isEmpty(membership.getMemberPeriod())) {
				// Visibility 8 is View.GONE and 0 is View.VISIBLE: the input layout is hidden and
				// the two result layouts are shown.
				this.outer.activity.layout0.setVisibility(8);
				this.outer.activity.layout1.setVisibility(0);
				this.outer.activity.layout2.setVisibility(0);
				this.outer.activity.cardNumberView.setText(membership
						.getMemberInfo());
				this.outer.activity.cardDateView.setText(AppUtils
						.formatDate(membership.getMemberExpTime()));

				TreeMap map = new TreeMap();
				map.put("commandid", "personinfo");
				// The follow-up request reuses the user id and session id held in AppConfig, with
				// the device MAC added.
				map.put("userid", AppConfig.userId);
				map.put("phpsessid", AppConfig.sessionId);
				map.put("mac",
						AppUtils.getMacAddress(this.outer.activity));
				PersonInfoRequestSender requestSender = new PersonInfoRequestSender();
				CardActivity activity = this.outer.activity;
				requestSender.send(AppUtils.signParams(map),
						new MemberCardPersonInfoCallback(this));
				if (this.outer.activity.progressDialog != null) {
					this.outer.activity.progressDialog.dismiss();
				}
			} else if (membership.getMessage().equals("请选择学段")) {
				if (outer.activity.progressDialog != null) {
					outer.activity.progressDialog.dismiss();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.outer.activity);
				builder.setCancelable(true);
				builder.setIcon(android.R.drawable.ic_menu_info_details);
				builder.setMessage("请您选择学段");
				builder.setPositiveButton("高中",
						new Period1022CardActivateListener(this, username, password));
				builder.setNegativeButton("初中",
						new Period1021CardActivateListener(this, username, password));

				AlertDialog dialog = builder.create();
				dialog.show();
			}
			// Runs after either branch above, covering the case where the period is empty and the
			// message is some other text.
			if (this.outer.activity.progressDialog != null)
				this.outer.activity.progressDialog.dismiss();
		} else {
			// Only these two exact messages go to the relogin dialog; any other failure message
			// becomes a toast.
			if ((!membership.getMessage().equals("你的帐号已在其它设备上登录"))
					&& (!membership.getMessage().equals("登录超时"))) {
				ToastUtil
						.showToast(this.outer.activity, membership.getMessage())
						.show();
				if (this.outer.activity.progressDialog != null) {
					this.outer.activity.progressDialog.dismiss();
				}
			} else {
				if (this.outer.activity.progressDialog != null) {
					this.outer.activity.progressDialog.dismiss();
				}
				AppUtils.showReloginDialog(this.outer.activity,
						membership.getMessage(), this.outer.activity.handler);
			}
		}
	}
}

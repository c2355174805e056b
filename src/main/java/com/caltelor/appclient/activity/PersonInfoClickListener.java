/*
 * Requests the user's personal info when clicked. It shows a cancelable loading dialog stored in
 * personalActivity.progressDialog and builds a sorted TreeMap of commandid, userid, phpsessid and
 * mac. It signs the map with AppUtils.signParams and sends it through PersonInfoRequestSender,
 * which delivers the result to PersonInfoCallback.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.caltelor.appclient.activity.personal.PersonInfoRequestSender;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

// 个人中心点击事件
final class PersonInfoClickListener implements View.OnClickListener {
	/**
	 * Package-visible because PersonInfoCallback reaches the activity and its progress dialog
	 * through this field.
	 */
	final Main_Activity_Personal personalActivity;
	PersonInfoClickListener(Main_Activity_Personal personalActivity) {
		this.personalActivity = personalActivity;
	}
	
	@Override
	public final void onClick(View v) {
		personalActivity.progressDialog = ProgressDialog.show(personalActivity, "", "loading...", true, true);
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", "personinfo");
		params.put("userid", AppConfig.userId);
		params.put("phpsessid", AppConfig.sessionId);
		params.put("mac", AppUtils.getMacAddress(personalActivity));
		PersonInfoRequestSender requestSender = new PersonInfoRequestSender();
		requestSender.send(AppUtils.signParams(params), new PersonInfoCallback(this));
	}
}

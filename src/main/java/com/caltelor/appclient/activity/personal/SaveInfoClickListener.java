/*
 * Save button handler for PersonalActivity. It shows a loading dialog, collects the form values
 * into an updateinfo map along with the session fields, signs the map and runs a
 * PersonInfoRequestTask. The reply goes to SaveInfoCallback.
 */
package com.caltelor.appclient.activity.personal;

import android.app.ProgressDialog;
import android.view.View;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

/**
 * 保存个人信息事件
 * 
 * 
 */
final class SaveInfoClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	SaveInfoClickListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	public final void onClick(View view) {
		activity.progressDialog = ProgressDialog.show(activity, "", "loading...",
				true, true);
		TreeMap treemap = new TreeMap();
		treemap.put("commandid", "updateinfo");
		treemap.put("userid", AppConfig.userId);
		treemap.put("phpsessid", AppConfig.sessionId);
		treemap.put("mac", AppUtils.getMacAddress(activity));
		// The server keys differ from the field names: schoolField is sent as nickname, classField
		// as namecn and emailField as qq.
		treemap.put("nickname", activity.schoolField.getText().toString());
		treemap.put("namecn", activity.classField.getText().toString());
		treemap.put("sexual", activity.sexSpinner.getSelectedItem()
				.toString());
		treemap.put("birthday", activity.birthdayView.getText()
				.toString());
		// The grade value sent is the stored preference looked up by the selected spinner text,
		// not the text itself.
		treemap.put("grade", AppUtils.getPreference(activity,
				activity.gradeSpinner.getSelectedItem().toString()));
		treemap.put("mobile", activity.phoneField.getText().toString());
		treemap.put("qq", activity.emailField.getText().toString());
		(new PersonInfoRequestTask(new PersonInfoRequestSender(),
				AppUtils.signParams(treemap), new SaveInfoCallback(this)))
				.execute(new Void[0]);
	}
}

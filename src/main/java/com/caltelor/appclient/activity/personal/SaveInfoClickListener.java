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

	final PersonalActivity outer;

	SaveInfoClickListener(PersonalActivity personalactivity) {
		outer = personalactivity;
	}

	public final void onClick(View view) {
		outer.progressDialog = ProgressDialog.show(outer, "", "loading...",
				true, true);
		TreeMap treemap = new TreeMap();
		treemap.put("commandid", "updateinfo");
		treemap.put("userid", AppConfig.userId);
		treemap.put("phpsessid", AppConfig.sessionId);
		treemap.put("mac", AppUtils.getMacAddress(outer));
		treemap.put("nickname", outer.schoolField.getText().toString());
		treemap.put("namecn", outer.classField.getText().toString());
		treemap.put("sexual", outer.sexSpinner.getSelectedItem()
				.toString());
		treemap.put("birthday", outer.birthdayView.getText()
				.toString());
		treemap.put("grade", AppUtils.getPreference(outer,
				outer.gradeSpinner.getSelectedItem().toString()));
		treemap.put("mobile", outer.phoneField.getText().toString());
		treemap.put("qq", outer.emailField.getText().toString());
		PersonInfoRequestSender personinforequestsender = new PersonInfoRequestSender();
		TreeMap treemap1 = AppUtils.signParams(treemap);
		SaveInfoCallback saveinfocallback = new SaveInfoCallback(this);
		(new PersonInfoRequestTask(personinforequestsender, treemap1, saveinfocallback))
				.execute(new Void[0]);
	}
}

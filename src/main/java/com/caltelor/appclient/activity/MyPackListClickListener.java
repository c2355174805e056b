/*
 * Shows a cancelable progress dialog, resets pageNumber to 1 and sends a signed mypacklist request
 * through ApiRequester2's primary request. MyPackListCallback handles the reply.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.caltelor.appclient.activity.clas.ApiRequester2;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

/**
 * Requests page 1 of the user's packs for the selected grade and subject codes.
 */
final class MyPackListClickListener implements View.OnClickListener {
	final Main_Activity_Class activity;

	MyPackListClickListener(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        activity.progressDialog = ProgressDialog.show(
                activity, "", "loading...", true,
                true);
		activity.pageNumber = 1;
		final String macAddress = AppUtils.getMacAddress(activity);
		final TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", "mypacklist");
		// The pending selectedGradeCode and selectedSubjectCode go into the request; they become
		// gradeCode and subjectCode only after MyPackListCallback gets a parsed reply.
		params.put("grade", activity.selectedGradeCode);
		params.put("subject", activity.selectedSubjectCode);
		params.put("userid", AppConfig.userId);
		params.put("pagenumber", "1");
		// rowCount sets the page size; appending an empty string turns the int into text, so 20 is
		// sent as "20".
		params.put("rowcount", activity.rowCount + "");
		params.put("phpsessid", AppConfig.sessionId);
		params.put("mac", macAddress);
		final ApiRequester2 apiRequestSender = new ApiRequester2();
		apiRequestSender.startPrimaryRequest(
                AppUtils.signParams(params),
                new MyPackListCallback(this));
	}
}

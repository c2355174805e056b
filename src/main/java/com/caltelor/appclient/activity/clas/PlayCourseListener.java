/*
 * Study-now handler for the pack dialog. It opens a progress dialog and records the pack id in
 * AppConfig.currentPackId. It then sends a signed courselist request whose result goes to
 * PlayCourseCallback, and closes the dialog.
 */
package com.caltelor.appclient.activity.clas;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.util.TreeMap;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.util.AppUtils;

 final class PlayCourseListener implements DialogInterface.OnClickListener {
	final PackItemClickListener parent;
	private final int position;

	PlayCourseListener(PackItemClickListener listener, int position) {
		this.parent = listener;
		this.position = position;
				  
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.progressDialog = ProgressDialog.show(parent.activity, "", "loading...", true, true);  
		// currentPackId is shared state; PlayListDownloadCallback later reads it when it builds
		// download records and task keys.
		AppConfig.currentPackId = ((ClassInfo) parent.activity.items.get(position - 1)).getId();
		// A TreeMap keeps the parameters sorted by key when signParams receives them.
		TreeMap requestParams = new TreeMap();   
		requestParams.put("commandid", "courselist");
		requestParams.put("packid", AppConfig.currentPackId);
		requestParams.put("phpsessid", AppConfig.sessionId);
		requestParams.put("userid", AppConfig.userId);
		requestParams.put("mac",AppUtils.getMacAddress(parent.activity));
		ApiRequestSender apiRequestSender = new ApiRequestSender();
		apiRequestSender.send(AppUtils.signParams(requestParams), new PlayCourseCallback(this, position));
		dialog.dismiss();
	}
}

/*
 * Runs when the user picks the add-course button in the dialog that PackItemClickListener opens.
 * It checks membership against the chosen pack's period. If that passes, it opens a progress
 * dialog and sends a signed addpack request whose reply goes to AddCourseCallback. If it fails, a
 * buy-membership toast is shown. The dialog is dismissed on both paths.
 */
package com.caltelor.appclient.activity.clas;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.util.TreeMap;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final 
class AddCourseListener implements DialogInterface.OnClickListener{
	final PackItemClickListener parent;
	private final int position;

	AddCourseListener(PackItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The list row is one ahead of its index in items, so row 3 reads items.get(2).
		String packPeriod = ((ClassInfo) parent.activity.items.get(position - 1)).getPeriod();
		boolean hasMember = AppUtils.checkMembership(AppConfig.memberList, AppUtils.getPreference(parent.activity, "memberperiod"), packPeriod, AppConfig.currentSubversion);
		if (hasMember) {
			// Stored on the activity so AddCourseCallback can dismiss it when the reply or an
			// error arrives.
			parent.activity.progressDialog = ProgressDialog.show(parent.activity, "", "loading...", true, true);
			TreeMap requestParams = new TreeMap();
			requestParams.put("packid", ((ClassInfo) parent.activity.items.get(position - 1)).getId());
			System.out.println("packid==>" + ((ClassInfo) parent.activity.items.get(position - 1)).getId());
			requestParams.put("userid", AppConfig.userId);
			requestParams.put("commandid", "addpack");
			requestParams.put("packperiod", packPeriod);
			requestParams.put("phpsessid", AppConfig.sessionId);
			requestParams.put("mac",AppUtils.getMacAddress(parent.activity));
			// Because the parameters sit in a TreeMap, signParams receives them sorted by key.
			new AddCourseRequestTask(new ApiRequester2(), AppUtils.signParams(requestParams), new AddCourseCallback(this)).execute(new Void[0]);
			dialog.dismiss();
		} else {
			ToastUtil.showToast(parent.activity, "没有权限,请您先购买会员").show();
			dialog.dismiss();
		}
	}
}

/*
 * Runs when the user confirms a deletion. It shows a cancelable progress dialog, builds a
 * removepack request from the chosen pack id, the stored session and user id, and the device MAC.
 * It then signs the request and sends it through ApiRequester2's secondary request, with
 * DeleteClassCallback handling the reply.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.caltelor.appclient.activity.clas.ApiRequester2;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

final class DeleteClassDialogListener implements DialogInterface.OnClickListener {
	final ClassItemLongClickListener parent;
	private final int position;

	DeleteClassDialogListener(final ClassItemLongClickListener parent,
			final int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.progressDialog = ProgressDialog.show(
                parent.activity, "", "loading...", true, true);
		final String macAddress = AppUtils.getMacAddress(parent.activity);
		// A TreeMap keeps the parameters in sorted key order when they are handed to signParams.
		final TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("packid", parent.activity.courseItems
                .get(position).getPackId());
		System.out.println("packid==>"
				+ parent.activity.courseItems.get(position)
						.getPackId());
		params.put("commandid", "removepack");
		params.put("phpsessid", AppConfig.sessionId);
		params.put("userid", AppConfig.userId);
		params.put("mac", macAddress);
		final ApiRequester2 apiRequestSender = new ApiRequester2();
		apiRequestSender.startSecondaryRequest(
                AppUtils.signParams(params),
                new DeleteClassCallback(this, position));
		// The confirm dialog closes at once; the progress dialog stays until DeleteClassCallback
		// dismisses it.
		dialog.dismiss();
	}
}

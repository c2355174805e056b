/*
 * Opens a pack when its row is tapped. It records the pack id in AppConfig.currentPackId and sends
 * a signed courselist request for it through ApiRequestSender. PackCourseListCallback then handles
 * the reply.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.caltelor.appclient.activity.clas.ApiRequestSender;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

final class PackItemClickListener implements AdapterView.OnItemClickListener {
	final Main_Activity_Class activity;

	PackItemClickListener(final Main_Activity_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
            final int position, long id) {
        // Rows are offset by one from courseItems, so positions above courseItems.size() are
        // ignored: with 5 courses, positions up to 5 go through and position 6 does nothing.
        if (position - 1 < activity.courseItems.size()) {
            activity.progressDialog = ProgressDialog.show(activity, "", "loading...", true, true);
			final String macAddress = AppUtils.getMacAddress(activity);
			System.out.println("mac:" + macAddress);
			final TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("commandid", "courselist");
			AppConfig.currentPackId = activity.courseItems.get(
                    position - 1).getPackId();
			System.out.println("position == >" + position);
			params.put("packid", AppConfig.currentPackId);
			params.put("userid", AppConfig.userId);
			params.put("phpsessid", AppConfig.sessionId);
			params.put("mac", macAddress);
			final ApiRequestSender apiRequestSender = new ApiRequestSender();
			apiRequestSender.send(
                    AppUtils.signParams(params),
                    new PackCourseListCallback(this, position));
        }
    }
}

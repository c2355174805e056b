/*
 * Fills the personal screen's recent-course list from the server reply. The item count alone
 * decides the views: zero items shows listShowView and hides listView, and any other count does
 * the reverse. On a transport error the already loaded items decide the views and an error toast
 * follows. On success items is replaced by the parsed courses before the adapter is notified.
 * Session-ending messages open the relogin dialog, and the progress dialog, if set, is dismissed
 * on every path.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.activity.clas.ApiResultListener;
import com.caltelor.appclient.response.RecentCoursesResponse;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class PersonalCourseCallback implements ApiResultListener {
	final Main_Activity_Personal activity;

	PersonalCourseCallback(final Main_Activity_Personal activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(final Integer code) {
		// With 3 items already loaded the list stays visible after the failure; with none, the
		// empty-state view is shown.
		if (activity.items.size() == 0) {
			activity.listShowView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);

		} else {
			activity.listShowView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		ToastUtil.showToast(activity,
				ErrorMessages.getErrorMessage(code))
				.show();
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
	}

    @Override
	public final void onSuccess(final String message) {
        System.out.println("近期学习课程列表 ==> " + message);
        final RecentCoursesResponse response = new RecentCoursesResponse();
        if (response.parse(message)) {
            // items is reassigned to the parsed list before the views are chosen, so the count
            // checked below is the new one.
            activity.items = response.getCourses();
            if (activity.items.size() == 0) {
                activity.listShowView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.listShowView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
            activity.listAdapter.notifyDataSetChanged();
            if (activity.progressDialog != null)
                activity.progressDialog.dismiss();
        } else {
            if (!response.getMessage().equals("你的帐号已在其它设备上登录")
                    && !response.getMessage().equals("登录超时")) {
                // Only this message clears the list and shows the empty-state view; any other
                // message is shown and leaves the items and views as they were.
                if (response.getMessage().equals("没有近期学习课程")) {
                    // Clearing empties items in place, so items.size() is zero for later checks
                    // such as the one in onFailure.
                    activity.items.clear();
                    activity.listShowView.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                } else {
                    ToastUtil.showToast(activity, response.getMessage()).show();
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                }
            } else {
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                AppUtils.showReloginDialog(activity, response.getMessage(), activity.handler);
            }
        }
	}
}

/*
 * Starts the course-list request for the tapped free-look pack. It sends signed parameters and
 * hands the reply to FreeLookCourseListCallback.
 */
package com.caltelor.appclient.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.caltelor.appclient.activity.clas.ApiRequestSender;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.util.AppUtils;

import java.util.Map;
import java.util.TreeMap;

final class FreeLookItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Main_Activity_Home home;

  FreeLookItemClickListener(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onItemClick(AdapterView parent, View v, int index, long id)
  {
    // List positions are one ahead of courses indexes. Positions past the last course do nothing.
    if (index - 1 < this.home.courses.size())
    {
      this.home.progressDialog = ProgressDialog.show(this.home, "", "loading...", true, true);
      // Stored in AppConfig so the pack id is still there when the reply arrives.
      AppConfig.currentPackId = ((ClassInfo)this.home.courses.get(index - 1)).getPackId();

      // TreeMap keeps the keys sorted, so signParams receives them in alphabetical order.
      Map params = new TreeMap();
      // An empty userId selects the guest command. A signed-in user gets the normal course list.
      if (AppConfig.userId.equals("")) {
        params.put("commandid", "guestcourselist");
      } else {
        params.put("commandid", "courselist");
      }
      params.put("packid", AppConfig.currentPackId);
      params.put("phpsessid", AppConfig.sessionId);
      params.put("userid", AppConfig.userId);
      params.put("mac", AppUtils.getMacAddress(this.home));

      ApiRequestSender sender = new ApiRequestSender();
      sender.send(AppUtils.signParams(params), new FreeLookCourseListCallback(this, index));
    }
  }
}

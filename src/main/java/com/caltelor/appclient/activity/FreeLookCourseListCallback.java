/*
 * Handles the reply to a free-look pack's course-list request. On a parsed reply it stores the
 * courses and the pack name in AppConfig and opens GuestShowClassList. The two session-ending
 * messages bring up the relogin dialog, and any other message is shown as a toast. The progress
 * dialog is dismissed on every path.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;

import com.caltelor.appclient.activity.clas.ApiResultListener;
import com.caltelor.appclient.activity.clas.GuestShowClassList;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.appclient.response.CourseListResponse;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class FreeLookCourseListCallback
  implements ApiResultListener
{
  final FreeLookItemClickListener parent;
  private final int position;

  FreeLookCourseListCallback(FreeLookItemClickListener parent, int position)
  {
    this.parent = parent;
    this.position = position;
  }

  @Override
  public final void onFailure(Integer code)
  {
    // The numeric code is turned into readable text before it is shown.
    ToastUtil.showToast(this.parent.home, ErrorMessages.getErrorMessage(code)).show();
    if (this.parent.home.progressDialog != null) {
      this.parent.home.progressDialog.dismiss();
    }
  }

  @Override
  public final void onSuccess(String json)
  {
    System.out.println(json);

    CourseListResponse response = new CourseListResponse();

    // AppConfig is filled before startActivity so the next screen can read it.
    if (response.parse(json))
    {
      AppConfig.courseList = response.getCourses();
      // position is the raw list position, so the course index is position - 1. The courses list
      // must not change while the request is running.
      AppConfig.currentClassName = ((ClassInfo)this.parent.home.courses.get(this.position - 1)).getPackName();
      Intent intent = new Intent(this.parent.home, GuestShowClassList.class);

      AnimConfig.loadAnimations();
      this.parent.home.startActivity(intent);
      if (this.parent.home.progressDialog != null) this.parent.home.progressDialog.dismiss();
    } else if ((response.getMessage().equals("你的帐号已在其它设备上登录")) || (response.getMessage().equals("登录超时")))
    {
      // The progress dialog is dismissed before the relogin dialog opens. The activity's handler
      // is passed so the dialog can report back to it.
      if (this.parent.home.progressDialog != null) this.parent.home.progressDialog.dismiss();
	  AppUtils.showReloginDialog(this.parent.home, response.getMessage(), this.parent.home.handler);
    }
    else
    {
      // Any other failure message is shown as it came from the server.
      ToastUtil.showToast(this.parent.home, response.getMessage()).show();
      if (this.parent.home.progressDialog != null) this.parent.home.progressDialog.dismiss();
    }
  }
}

/*
 * Handles the teacher list reply. A successful parse replaces the static AppConfig.teachers list
 * and tells the home gallery adapter to redraw. A failure only shows the message as a toast, so
 * the previous list stays.
 */
package com.caltelor.appclient.activity;

import com.caltelor.appclient.activity.clas.ApiResultListener;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.response.TeacherListResponse;
import com.caltelor.util.ToastUtil;

final class TeacherListCallback
  implements ApiResultListener
{
  final Main_Activity_Home home;

  TeacherListCallback(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onFailure(Integer code)
  {
    ToastUtil.showToast(this.home, ErrorMessages.getErrorMessage(code)).show();
  }

  @Override
  public final void onSuccess(String json)
  {
    System.out.println("名师 ==> " + json);

    TeacherListResponse response = new TeacherListResponse();

    if (response.parse(json))
    {
      // The list is replaced, not merged; the notify must follow, because TeacherAdapter reads its
      // count and items straight from AppConfig.teachers.
      AppConfig.teachers = response.getTeachers();
      this.home.galleryAdapter.notifyDataSetChanged();
    }
    else
    {
      ToastUtil.showToast(this.home, response.getMessage()).show();
    }
  }
}

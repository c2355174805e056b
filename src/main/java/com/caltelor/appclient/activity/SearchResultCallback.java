/*
 * Handles the reply to a filtered course search from the home screen. Only after a successful
 * parse are the pending selections committed as the current grade, subject, course type and
 * sub-version, and the course list replaced. A failed search leaves the earlier filters and list
 * in effect. Every path, including onError, dismisses the progress dialog when one exists.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.activity.clas.ApiRequestCallback;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class SearchResultCallback
  implements ApiRequestCallback
{
  final Main_Activity_Home home;

  SearchResultCallback(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onError(Integer code)
  {
    ToastUtil.showToast(this.home, ErrorMessages.getErrorMessage(code)).show();
    if (home.progressDialog != null) {
      home.progressDialog.dismiss();
    }
  }

  @Override
  public final void onSuccess(String json)
  {
    System.out.println("搜索 ==>" + json);

    PackListResponse response = new PackListResponse();

    if (response.parse(json))
    {
      // The selected values are copied to the current ones only here, so a failed search never
      // changes the active filters; subject is also written to static AppConfig.subject.
      this.home.grade = this.home.selectedGrade;
      this.home.subject = this.home.selectedSubject;
      AppConfig.subject = this.home.subject;
      this.home.courseType = this.home.selectedCourseType;
      this.home.subVersion = this.home.selectedSubVersion;

      // Unlike AddResultCallback, the list is replaced rather than appended to, and reset is
      // called after the height is adjusted.
      this.home.courses = response.getPacks();
      this.home.freeLookAdapter.notifyDataSetChanged();
      new ListViewHeightHelper(this.home).adjustListViewHeight(this.home.freeLookListView);
      this.home.freeLookListView.reset();
      this.home.freeLookListView.setVisibility(View.VISIBLE);
      if (this.home.progressDialog != null) {
        this.home.progressDialog.dismiss();
      }
    }
    else if ((response.getMessage().equals("你的帐号已在其它设备上登录")) || (response.getMessage().equals("登录超时")))
    {
      if (this.home.progressDialog != null) {
        this.home.progressDialog.dismiss();
      }
      // Both session messages dismiss the dialog first, then hand the home handler to the re-login
      // dialog.
      AppUtils.showReloginDialog(this.home, response.getMessage(), this.home.handler);
    }
    else
    {
      ToastUtil.showToast(this.home, response.getMessage()).show();
      if (this.home.progressDialog != null)
        this.home.progressDialog.dismiss();
    }
  }
}

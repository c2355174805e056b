/*
 * Handles the videolist response for the row that ClassItemClickListener stored as position. On a
 * parsed success it saves the video list, plus that course's title, name and lesson label, into
 * AppConfig, then opens ShowPlayList with the in_1/out_1 transition and dismisses the progress
 * dialog. A transport failure toasts the message mapped from its code. If parsing fails, the
 * server's message is shown as a toast, except for two session messages (signed in on another
 * device, login timed out); those open the relogin dialog with the activity's handler.
 */
package com.caltelor.appclient.activity.clas;

import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.response.VideoListResponse;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class PlayListCallback
  implements ApiResultCallback
{
  final ClassItemClickListener parent;
  private final int position;

  PlayListCallback(ClassItemClickListener aClassItemClickListener, int aPosition) {
	  this.parent=aClassItemClickListener;
	  this.position=aPosition;
  }

  @Override
  public final void onFailure(Integer errorCode)
  {
    ToastUtil.showToast(parent.activity, ErrorMessages.getErrorMessage(errorCode)).show();
    if (null != this.parent.activity.progressDialog)
    {
      this.parent.activity.progressDialog.dismiss();
    }
  }

  @Override
  public final void onSuccess(String response)
  { 
    System.out.println("节列表 ==> " + response);
    VideoListResponse httpVideoListResponse = new VideoListResponse();
    // Parse success decides the branch. When parse returns false, getMessage supplies the text the
    // two branches below compare.
    if (httpVideoListResponse.parse(response))
    {
      AppConfig.playList = httpVideoListResponse.getVideos();
      AppConfig.currentCourseId=AppConfig.courseList.get(this.position).getTitle();
      AppConfig.currentCourseName=AppConfig.courseList.get(this.position).getCourseName();
      // Example: lesson number 3 gives 第3讲.
      AppConfig.currentLectureTitle="第"+AppConfig.courseList.get(this.position).getLessonNumber()+"讲";
      Intent intent = new Intent(this.parent.activity, ShowPlayList.class);
      this.parent.activity.startActivity(intent);
      this.parent.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
      if (this.parent.activity.progressDialog != null)
      {
        this.parent.activity.progressDialog.dismiss();
      }
    }
    else if (!httpVideoListResponse.getMessage().equals("你的帐号已在其它设备上登录")
        && !httpVideoListResponse.getMessage().equals("登录超时"))
    {
      ToastUtil.showToast(parent.activity, httpVideoListResponse.getMessage()).show();
      if (null != this.parent.activity.progressDialog)
      {
        this.parent.activity.progressDialog.dismiss();
      }
    }
    else
    {
      // In this branch the progress dialog is dismissed before the relogin dialog is shown.
      if (null != this.parent.activity.progressDialog)
      {
        this.parent.activity.progressDialog.dismiss();
      }
      AppUtils.showReloginDialog(this.parent.activity, httpVideoListResponse.getMessage(), this.parent.activity.handler);
    }
  }
}

/*
 * Handles the reply to a recent course's lecture-list request. On a parsed reply it copies the
 * course's id, name, subject and pack id from AppConfig.currentCourse into AppConfig and stores
 * the videos. It then builds the video path and opens ShowPlayList. Otherwise it shows the relogin
 * dialog for the two session-ending messages, or a toast for any other message. The progress
 * dialog is dismissed on every path.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.widget.Toast;

import com.caltelor.appclient.activity.clas.ApiResultCallback;
import com.caltelor.appclient.activity.clas.ShowPlayList;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.response.VideoListResponse;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

// 节列表请求结果处理
final class VideoListCallback implements ApiResultCallback {
    private final ClassItemClickListener listener;

    VideoListCallback(ClassItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Integer code) {
        // The failure code is turned into readable text before it is shown.
        Toast toast = ToastUtil.showToast(listener.personalActivity,
                ErrorMessages.getErrorMessage(code));
        toast.show();
        if (listener.personalActivity.progressDialog != null) {
            listener.personalActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(String result) {
        System.out.println("节列表 ==> " + result);
        VideoListResponse resp = new VideoListResponse();
        if (resp.parse(result)) {
            // AppConfig.currentCourse must be set before the request is sent; every field below is
            // read from it.
            AppConfig.playList = resp.getVideos();
            AppConfig.currentCourseId = AppConfig.currentCourse.getId();
            AppConfig.currentCourseName = AppConfig.currentCourse.getName();
            AppConfig.currentSubject = AppConfig.currentCourse.getSubject();
            String grades = AppConfig.currentCourse.getGrades();
            // With several grades only the first is used as the preference key. For example,
            // grades "7,8" reads the preference "7". That value, the subject's preference value
            // and the course id are joined into the path.
            if (grades.contains(",")) {
                AppConfig.currentVideoPath = AppUtils.getPreference(listener.personalActivity, grades.split(",")[0]) + AppUtils.getPreference(listener.personalActivity,AppConfig.currentCourse.getSubject())
                        + AppConfig.currentCourse.getId();
            } else {
                AppConfig.currentVideoPath = AppUtils.getPreference(listener.personalActivity, grades) + AppUtils.getPreference(listener.personalActivity,AppConfig.currentCourse.getSubject())
                        + AppConfig.currentCourse.getId();
            }
            AppConfig.currentPackId = AppConfig.currentCourse.getPackId();
            // The class name here is the same string as the video path.
            AppConfig.currentClassName = AppConfig.currentVideoPath;
            // 近期课程不含讲次
            AppConfig.currentLectureTitle = "";
            // Animations load before the activity starts, as in the other screen changes.
            Intent intent = new Intent(listener.personalActivity, ShowPlayList.class);
            AnimConfig.loadAnimations();
            listener.personalActivity.startActivity(intent);
            if (listener.personalActivity.progressDialog != null) {
                listener.personalActivity.progressDialog.dismiss();
            }
        } else {
            if (resp.getMessage().equals("你的帐号已在其它设备上登录")
                    || resp.getMessage().equals("登录超时")) {
                // The progress dialog closes first so the relogin dialog is not covered.
                if (listener.personalActivity.progressDialog != null) {
                    listener.personalActivity.progressDialog.dismiss();
                }
                // The activity's handler is passed so the relogin dialog can report back to it.
                AppUtils.showReloginDialog(listener.personalActivity, resp.getMessage(), listener.personalActivity.handler);
            } else {
                // Any other message is shown exactly as the server sent it.
                Toast toast = ToastUtil.showToast(listener.personalActivity,
                        resp.getMessage());
                toast.show();
                if (listener.personalActivity.progressDialog != null) {
                    listener.personalActivity.progressDialog.dismiss();
                }
            }
        }
    }

}

/*
 * Handles the reply to the video-URL request for one play-list row. On success, it builds a local
 * path, records a VideoItem in downloadDao, and starts a VideoDownloader unless
 * AppConfig.downloadTasks already holds one for the same key. Session messages open the relogin
 * dialog, and other failures show a toast. Each path closes the progress dialog.
 */
package com.caltelor.appclient.activity.clas;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.caltelor.appclient.response.VideoUrlResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.appclient.model.PlayListItem;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;
import com.caltelor.util.VideoDownloader;

final class PlayListDownloadCallback implements ResultCallback {
    final ShowPlayList playList;
    /**
     * Index into AppConfig.playList, used with no header offset.
     */
    private final int position;

    PlayListDownloadCallback(ShowPlayList playList, int position) {
        this.playList = playList;
        this.position = position;
    }

    @Override
    public final void onError(Integer errorCode) {
        ToastUtil.showToast(this.playList, ErrorMessages.getErrorMessage(errorCode)).show();
        if (this.playList.progressDialog != null) {
            this.playList.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(String json) {
        System.out.println("获取m3u8视频下载地址 ==> " + json);
        VideoUrlResponse response = new VideoUrlResponse();
        if (response.parse(json)) {
            String m3u8url = response.getVideoUrl();
            AppConfig.currentLectureLabel = "第" + ((PlayListItem) AppConfig.playList.get(this.position)).getEpisode() + "节";
            // The path joins the SD-card directory, the item id and a slash with the part of the
            // URL after its last slash. For example, item 42 and URL .../a/index.m3u8 give the
            // directory plus "42/index.m3u8".
            String absolutePath = new StringBuilder(String.valueOf(new SdCardFileHelper().getDirectory())).append(((PlayListItem) AppConfig.playList.get(this.position)).getId()).append("/").append(m3u8url.substring(m3u8url.lastIndexOf("/") + 1)).toString();
            // A record is inserted on every successful reply, before the duplicate check below.
            // Its title joins the class name, lecture title and lecture label with spaces, and its
            // timestamp uses yyyyMMddHHmmss.
            this.playList.downloadDao.insert(new VideoItem(((PlayListItem) AppConfig.playList.get(this.position)).getId(), absolutePath, AppConfig.currentCourseName, AppConfig.currentPackId, "无教师名称", new StringBuilder(String.valueOf(AppConfig.currentClassName)).append(" ").append(AppConfig.currentLectureTitle).append(" ").append(AppConfig.currentLectureLabel).toString(), "1", "", "", "", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "", "", "", m3u8url));
            // The key joins pack id, item id and course name with no separator; for example, pack
            // 7, item 42 and course C give "742C".
            String key = new StringBuilder(String.valueOf(AppConfig.currentPackId)).append(((PlayListItem) AppConfig.playList.get(this.position)).getId()).append(AppConfig.currentCourseName).toString();
            VideoDownloader task = (VideoDownloader) AppConfig.downloadTasks.get(key);
            // A new VideoDownloader is registered and started only when no task exists for the
            // key; the return skips the already-downloading toast.
            if (task == null) {
                VideoDownloader videoDownloader = new VideoDownloader(this.playList);
                AppConfig.downloadTasks.put(key, videoDownloader);
                videoDownloader.startDownload(new VideoItem(((PlayListItem) AppConfig.playList.get(this.position)).getId(), absolutePath, AppConfig.currentCourseName, AppConfig.currentPackId, "无教师名称", ((PlayListItem) AppConfig.playList.get(this.position)).getTitle(), "1", "", "", "", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "", "", "", m3u8url));
                if (this.playList.progressDialog != null) {
                    this.playList.progressDialog.dismiss();
                }
                ToastUtil.showToast(this.playList, "开始下载   第" + ((PlayListItem) AppConfig.playList.get(this.position)).getEpisode() + "节" + ((PlayListItem) AppConfig.playList.get(this.position)).getTitle()).show();
                return;
            }
            // A task already exists for this key, so no new download starts and the user is told
            // the lecture is already in the download list.
            if (this.playList.progressDialog != null) {
                this.playList.progressDialog.dismiss();
            }
            ToastUtil.showToast(this.playList, "本节已在下载课程列表中").show();
        } else if (response.getMessage().equals("你的帐号已在其它设备上登录") || response.getMessage().equals("登录超时")) {
            if (this.playList.progressDialog != null) {
                this.playList.progressDialog.dismiss();
            }
            AppUtils.showReloginDialog(this.playList, response.getMessage(), this.playList.handler);
        } else {
            ToastUtil.showToast(this.playList, response.getMessage()).show();
            if (this.playList.progressDialog != null) {
                this.playList.progressDialog.dismiss();
            }
        }
    }
}

/*
 * Receives the result of a request for a video's m3u8 download address, and closes the activity's
 * progress dialog on every outcome. On a good response it stores the URL on the video, registers a
 * new VideoDownloader under the task key and resumes the download. On a bad response it shows the
 * server message, or a relogin dialog for two session errors.
 */
package com.caltelor.appclient.activity;

import com.caltelor.appclient.activity.clas.ResultCallback;
import com.caltelor.appclient.response.VideoUrlResponse;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;
import com.caltelor.util.VideoDownloader;

/**
 * 获取M3U8格式视频下载地址的回调。
 */
final class M3u8DownloadCallback implements ResultCallback {

    final Main_Activity_Download downloadActivity;
    
    private final VideoItem video;
    private final String taskKey;
    
    M3u8DownloadCallback(Main_Activity_Download activity, VideoItem video, String taskKey) {
        this.downloadActivity = activity;
        this.video = video;
        this.taskKey = taskKey;
    }
    
    @Override
    public final void onError(Integer code) {
        // 显示错误消息并隐藏ProgressDialog.
        ToastUtil.showToast(this.downloadActivity, ErrorMessages.getErrorMessage(code)).show();
        
        // progressDialog may be null, so each dismiss is guarded.
        if (this.downloadActivity.progressDialog != null) {
            this.downloadActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(String resp) {
        System.out.println("获取m3u8视频下载地址 ==> " + resp);
        
        final VideoUrlResponse vuResp = new VideoUrlResponse();
        
        if (vuResp.parse(resp)) {
            final String videoUrl = vuResp.getVideoUrl();
            this.video.setDownloadUrl(videoUrl);
            
            final VideoDownloader videoDownloader = new VideoDownloader(this.downloadActivity);
            // Registered under the key that ItemPlayClickListener and DeleteTaskThread look up to
            // cancel it; put replaces any downloader already stored there.
            AppConfig.downloadTasks.put(this.taskKey, videoDownloader);
            videoDownloader.resumeDownload(this.video);
            
            if (this.downloadActivity.progressDialog != null) {
                this.downloadActivity.progressDialog.dismiss();
            }
        } else {
            // These two exact messages are treated as a lost session and lead to the relogin
            // dialog. getMessage must be non-null here.
            if (vuResp.getMessage().equals("你的帐号已在其它设备上登录")
                    || vuResp.getMessage().equals("登录超时")) {
                if (this.downloadActivity.progressDialog != null) {
                    this.downloadActivity.progressDialog.dismiss();
                }
                
                AppUtils.showReloginDialog(this.downloadActivity, vuResp.getMessage(), this.downloadActivity.handler);
            } else {
                ToastUtil.showToast(this.downloadActivity, vuResp.getMessage()).show();
                
                if (this.downloadActivity.progressDialog != null) {
                    this.downloadActivity.progressDialog.dismiss();
                }
            }
        }
    }

}

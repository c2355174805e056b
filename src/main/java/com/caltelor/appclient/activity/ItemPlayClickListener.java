/*
 * Handles a downloading row's pause/resume button behind three gates. The user must be logged in,
 * must be a member for the video's course type, and must have at most 10 stored downloads. Once
 * all gates pass, status "2" pauses by cancelling the registered downloader, and status "3"
 * resumes through startDownloadTask, subject to the saved wifi preference. Each failed gate shows
 * its own dialog, whose buttons lead to login, a phone call or a plain dismiss. The task key built
 * here is the one DeleteTaskThread and M3u8DownloadCallback use with AppConfig.downloadTasks.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.AppUtils;
import com.caltelor.util.NetworkUtils;
import com.caltelor.util.VideoDownloader;

/**
 * 下载/暂停按钮处理.
 */
final class ItemPlayClickListener implements View.OnClickListener {
    
    final DownloadAdapter adapter;
    private final VideoItem video;
    private final int position;

    ItemPlayClickListener(final DownloadAdapter adapter, final VideoItem video, final int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        // AppConfig.userId must be non-null here; an empty string means the user is not logged in.
        String userId = AppConfig.userId;
        
        if (!userId.equals("")) {
            String memberPeriod = AppUtils.getPreference(this.adapter.activity, "memberperiod");
            String courseType = this.video.getCourseType();
            // Membership is decided from the saved member period, the video's course type, the
            // global member list and the current subversion together.
            boolean isMember = AppUtils.checkMembership(AppConfig.memberList, memberPeriod, courseType, AppConfig.currentSubversion);
            
            if (isMember) {
                // A count of 10 still passes; 11 or more shows the limit dialog.
                if (this.adapter.activity.downloadStore.getCount() <= 10) {
                    // The key is pack id + id + course type, the same form DeleteTaskThread
                    // builds to find and cancel a running downloader. A null pack id becomes "null".
                    String taskKey = new StringBuilder(String.valueOf(video.getPackId()))
                                            .append(video.getId())
                                            .append(video.getCourseType())
                                       .toString();
                    final String status = this.video.getStatus();
                    
                    // If no downloader is registered under the key, only the icon changes.
                    if (status.equals("2")) { // 下载中,点击暂停.
                        view.setBackgroundResource(R.drawable.play);
                        final VideoDownloader downloader = (VideoDownloader) AppConfig.downloadTasks.get(taskKey);
                        
                        if (downloader != null) {
                            downloader.cancel();
                        }
                    } else if (status.equals("3")) { // 已暂停
                        // With sys_wifi "1", a missing wifi connection opens the wifi settings
                        // dialog. With "0", the user is asked whether to download anyway. Any
                        // other value starts nothing.
                        final String recordWifi = AppUtils.getPreference(this.adapter.activity, "sys_wifi");
                         
                        if (recordWifi.equals("1")) {
                            // 根据系统设置判断是否开启了WIFI.
                            if (!NetworkUtils.isWifiConnected(this.adapter.activity)) {
                                NetworkUtils.showWifiSettingsDialog(this.adapter.activity);
                            } else { // 已连接WIFI.
                                view.setBackgroundResource(R.drawable.pause); // 立即下载
                                this.adapter.activity.startDownloadTask(this.video, taskKey);
                            }
                        } else if (recordWifi.equals("0")) {
                            // 根据系统设置判断是否开启了WIFI.
                            if (!NetworkUtils.isWifiConnected(this.adapter.activity)) { // 没有开启WIFI
                                // The confirm listener carries the view and the task key, so it
                                // can set the icon and start this same download after the user
                                // agrees.
                                new AlertDialog.Builder(this.adapter.activity)
                                    .setTitle("wifi设置提示")
                                    .setMessage("wifi连接不可用,是否继续下载?")
                                    .setPositiveButton("确定", new WifiConfirmListener(this, view, this.position, this.video, taskKey))
                                    .setNegativeButton("取消", new CancelWifiDialogListener(this))
                                .show();
                            } else { // 下载
                                view.setBackgroundResource(R.drawable.pause);
                                this.adapter.activity.startDownloadTask(this.video, taskKey);
                            }
                        }
                    }
                } else {
                   AlertDialog.Builder b = new AlertDialog.Builder(this.adapter.activity);
                   
                   b.setCancelable(true);
                   b.setTitle("无法执行下载操作");
                   b.setIcon(android.R.drawable.ic_menu_info_details);
                   b.setMessage("正在下载和已下载的视频总数超过10个,请清理后再试");
                   b.setPositiveButton("确定", new DismissOverLimitListener(this));
                   b.create().show();
                }
            } else {
                // A null negative listener lets AlertDialog simply close on cancel.
                new AlertDialog.Builder(this.adapter.activity)
                    .setTitle("您还不是会员,请购买并激活会员卡之后再试")
                    .setMessage("购卡热线:4000-000-000")
                    .setPositiveButton("拨号", new CallServiceListener(this))
                    .setNegativeButton("取消", null)
                .show();
            }
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(this.adapter.activity);
            
            b.setCancelable(true);
            b.setTitle("您还没有登录");
            b.setIcon(android.R.drawable.ic_menu_info_details);
            b.setMessage("请您先登录博学");
            b.setPositiveButton("登录", new LoginRedirectListener(this));
            b.setNegativeButton("取消", null);
            b.create().show();
         }
    }
    
}

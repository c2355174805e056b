/*
 * Shows the download screen: two lists, each with its own ListView and adapter, are switched by
 * two clickable tab views. A DownloadDao opened in onCreate refills both lists on every resume and
 * is closed in onDestroy. A BroadcastReceiver for the android.intent.action.DOWNLOAD action is
 * registered and unregistered over the same lifetime. startDownloadTask asks the server for a play
 * URL with signed parameters and hands the reply, together with the video and the task key, to
 * M3u8DownloadCallback.
 */
package com.caltelor.appclient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.ApiRequester;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;
import com.caltelor.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 下载界面类
 *
 */
public class Main_Activity_Download extends Activity {
    /** 返回按钮 */
    public ImageButton backButton;
    /** 标题文字控件 */
    private TextView titleText;
    /** 视图加载接口 */
    LayoutInflater inflater;
    /** 下载进度Tab */
    private LinearLayout downloadingTab;
    /** 下载进度文字 */
    TextView downloadingTabText;
    /** 已下载标签 */
    private LinearLayout completedTab;
    /** 已下载文字 */
    TextView completedTabText;
    /** 下载进度列表控件 */
    ListView downloadingList;
    /** 已下载列表控件 */
    ListView completedList;
    /** 下载进度列表数据源 */
    DownloadAdapter downloadingAdapter;
    /** 已下载列表数据源 */
    FinishedDownloadAdapter completedAdapter;
    /** 提示框 */
    ProgressDialog progressDialog;

    /** 下载进度数据列表 */
    List downloadingItems = new ArrayList();
    /** 已下载数据列表 */
    List completedItems = new ArrayList();
    /** 选中列的序号 */
    int selectedIndex = -1;
    /** 是否已显示下载进度 */
    boolean downloadingShown = false;
    /** 选中列的序号2 */
    int selectedCompletedIndex = -1;
    /** 是否已显示下载完成数据 */
    boolean completedShown = false;
    /** 消息队列 */
    Handler handler = new DownloadHandler(this);

    /** 创建下载类的实例 */
    DownloadDao downloadStore;

    /**
     * 获取播放地址
     */
    void startDownloadTask(VideoItem video, String taskKey) {
        // Shows a cancelable dialog before the request. The video and the task key travel
        // with the callback.
        progressDialog = ProgressDialog.show(this, "", "loading...", true, true);
        // The parameters go into a TreeMap so that signParams receives them in key order;
        // requesttype is fixed at 2, and the pack, period and video ids come from the VideoItem.
        TreeMap params = new TreeMap();
        params.put("commandid", "getplayurl");
        params.put("packid", video.getPackId());
        params.put("courseperiod", video.getCoursePeriod());
        params.put("videoid", video.getVideoId());
        params.put("userid", AppConfig.userId);
        params.put("requesttype", "2");
        params.put("phpsessid", AppConfig.sessionId);
        params.put("mac", AppUtils.getMacAddress(this));
        /** 获取数据 */
        ApiRequester requester = new ApiRequester();
        TreeMap url = AppUtils.signParams(params);
        // Nothing in this method dismisses the dialog shown above; after the send it stays up
        // until something else closes it or the user cancels it.
        requester.send(url, new M3u8DownloadCallback(this, video, taskKey));
    }

    /**
     * 删除下载目录及其中的文件
     */
    static void deleteFolder(String dirName) {
        // The name is appended to the SD-card directory string with no separator added, so one of
        // the two must already supply it.
        File dir = new File(new SdCardFileHelper().getDirectory() + dirName);
        if (dir.exists()) {
            // A path that exists but is a plain file is left untouched.
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Only plain files directly inside are deleted. If a subdirectory remains,
                    // File.delete on the folder returns false and the folder stays.
                    if (files[i].isFile()) {
                        files[i].delete();
                    }
                }
                dir.delete();
            }
        } else {
            System.out.println("文件不存在！");
        }
    }

    /**
     * 按返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean returnValue = false;
        // Same rule as the course screen: every Back event is consumed, but only the first
        // ACTION_DOWN with repeat count 0 switches the parent to its home tab.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // getParent() must be a MainActivity hosting this screen; otherwise the cast
                // fails, or getParent() is null.
                if (event.getRepeatCount() == 0) {
                    ((MainActivity) getParent()).selectHomeTab();
                    return true;
                }
            }
            returnValue = true;
        } else {
            returnValue = super.dispatchKeyEvent(event);
        }
        return returnValue;
    }

    /**
     * 返回事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The toast appears only when both the request code and the result code equal these
        // values; every result is still passed on to the superclass.
        if (requestCode == 200 && resultCode == 100) {
            ToastUtil.showToast(Main_Activity_Download.this, "播放完成").show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_activity_download);
        ApplicationManage.getInstance().addActivity(this);

        // The store is created before the views because onResume reads both lists from it right
        // after onCreate returns.
        downloadStore = new DownloadDao(Main_Activity_Download.this);
        inflater = LayoutInflater.from(this);
        backButton = (ImageButton) this.findViewById(R.title.title_back);
        ViewUtil.setupButton(backButton);
        backButton.setOnClickListener(new ReturnClickListener(Main_Activity_Download.this));
        titleText = (TextView) this.findViewById(R.title.title_tv);
        titleText.setText("我的下载");

        downloadingTab = (LinearLayout) this.findViewById(R.main_activity_download.download_a);
        downloadingTabText = (TextView) this.findViewById(R.main_activity_download.download_a_tv);
        downloadingTab.setOnClickListener(new DownloadingTabClickListener(Main_Activity_Download.this));
        completedTab = (LinearLayout) this.findViewById(R.main_activity_download.download_b);
        completedTabText = (TextView) this.findViewById(R.main_activity_download.download_b_tv);
        completedTab.setOnClickListener(new CompletedTabClickListener(Main_Activity_Download.this));

        downloadingList = (ListView) this.findViewById(R.main_activity_download.download_a_lv);
        downloadingAdapter = new DownloadAdapter(Main_Activity_Download.this);
        downloadingList.setAdapter(downloadingAdapter);
        downloadingList.setOnItemClickListener(new SelectItemClickListener(Main_Activity_Download.this));

        completedList = (ListView) this.findViewById(R.main_activity_download.download_b_lv);
        completedAdapter = new FinishedDownloadAdapter(Main_Activity_Download.this);
        completedList.setAdapter(completedAdapter);
        completedList.setOnItemClickListener(new DownloadItemClickListener(Main_Activity_Download.this));

        /** 注册广播Receiver */
        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD");
        // downloadReceiver is set by a field initializer, so it already exists here even though it
        // is declared further down; onDestroy unregisters it, tying the registration to the
        // activity's lifetime.
        registerReceiver(downloadReceiver, intentFilter);
    }



    /**
     * 退出
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
        // The store is closed only after the receiver is unregistered, and the null check skips
        // close when no store was created.
        if (downloadStore != null) {
            downloadStore.close();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both lists are reloaded on every resume. downloadingItems, shown by downloadingAdapter, is
        // filled from getUnfinished, and completedItems from getFinished. The fields are
        // replaced rather than changed in place, and the adapters are then only told to redraw.
        downloadingItems = downloadStore.getUnfinished();
        completedItems = downloadStore.getFinished();
        downloadingAdapter.notifyDataSetChanged();
        completedAdapter.notifyDataSetChanged();
    }

    /** 广播Receiver */
    private BroadcastReceiver downloadReceiver = new DownloadReceiver(Main_Activity_Download.this);
}

/*
 * Splash screen that sends a signed "checkversion" request on creation and can download a new APK
 * into the SD-card directory and hand it to the installer. downloadApk streams the file while
 * posting progress messages to updateHandler, sharing downloadedBytes and contentLength through
 * fields. runStartup writes default settings and grade/subject lookup preferences on first run.
 * The back key is swallowed throughout.
 */
package com.caltelor.appclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginRequester;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;
import com.caltelor.view.DownloadProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;

/**
 * 功能描述:闪屏页
 */
public class SplashActivity extends Activity {

	boolean downloading;
	DownloadProgressDialog downloadDialog;
	String downloadUrl;
	File apkFile;
	boolean firstUse;
	DownloadDao downloadDao;
	private boolean Started = false;
	private HttpURLConnection connection;
	private InputStream inputStream;
	private OutputStream outputStream;
	String latestVersion;
	/**
	 * Set from the response header; HttpURLConnection gives -1 when the length is unknown.
	 */
	int contentLength;
	/**
	 * Running total of bytes written, reset by prepareUpdate before a download.
	 */
	int downloadedBytes = 0;
	
	Handler updateHandler = new SplashHandler(this);
	Handler startupHandler = new StartupHandler(this);

	/**
	 * 安装下载好的apk
	 */
	void installApk(File file) {
		Log.e("OpenFile", file.getName());
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// The APK MIME type makes ACTION_VIEW open the package installer; NEW_TASK is set and the
		// splash is finished right after.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}

	void resetDownloadedBytes() {
		downloadedBytes = 0;
	}

	/**
	 * 下载前: 记下安装包的位置
	 */
	void prepareUpdate() {
		resetDownloadedBytes();
		// Same path that downloadApk writes to, so apkFile names the downloaded package.
		apkFile = new File(new SdCardFileHelper().getDirectory() + "CalteLor.apk");
	}

	/**
	 * 在后台线程下载新版本, 进度发给 handler
	 */
	void downloadUpdate(Handler handler) {
		// downloadApk runs on the calling thread, blocking it until the transfer ends, and its
		// messages go to the handler passed here.
		updateHandler = handler;
		downloadApk(downloadUrl);
	}

	/**
	 * 初次运行时写入默认设置
	 */
	void runStartup() {
		// Each marker is set once its block has run, so the defaults are only written while the
		// marker reads empty.
		if (AppUtils.getPreference(this, "MYSYS").equals("")) {
			AppUtils.setPreference(this, "sys_autologin", "1");
			AppUtils.setPreference(this, "sys_wifi", "1");
			AppUtils.setPreference(this, "sys_space", "1");
			AppUtils.setPreference(this, "sys_autoupdate", "1");
			AppUtils.setPreference(this, "MYSYS", "true");
		}
		if (AppUtils.getPreference(this, "MYSP").equals("")) {
			// Grade names and codes are stored in both directions, e.g. "初一" maps to "1037" and
			// "1037" back to "初一".
			AppUtils.setPreference(this, "初一", "1037");
			AppUtils.setPreference(this, "初二", "1038");
			AppUtils.setPreference(this, "初三", "1039");
			AppUtils.setPreference(this, "高一", "1040");
			AppUtils.setPreference(this, "高二", "1041");
			AppUtils.setPreference(this, "高三", "1042");
			AppUtils.setPreference(this, "1037", "初一");
			AppUtils.setPreference(this, "1038", "初二");
			AppUtils.setPreference(this, "1039", "初三");
			AppUtils.setPreference(this, "1040", "高一");
			AppUtils.setPreference(this, "1041", "高二");
			AppUtils.setPreference(this, "1042", "高三");
			AppUtils.setPreference(this, "1001", "语文");
			AppUtils.setPreference(this, "1002", "数学");
			AppUtils.setPreference(this, "1010", "数学(理)");
			AppUtils.setPreference(this, "1011", "数学(文)");
			AppUtils.setPreference(this, "1003", "英语");
			AppUtils.setPreference(this, "1004", "物理");
			AppUtils.setPreference(this, "1005", "化学");
			AppUtils.setPreference(this, "1006", "生物");
			AppUtils.setPreference(this, "1007", "历史");
			AppUtils.setPreference(this, "1008", "地理");
			AppUtils.setPreference(this, "1009", "政治");
			AppUtils.setPreference(this, "MYSP", "true");
			System.out.println("初次运行");
		} else {
			System.out.println("不是初次运行");
		}
	}

	/**
	 * 下载新版本安装包
	 */
	protected final File downloadApk(String url) {
		SdCardFileHelper sh=new SdCardFileHelper ();
		String file_path=sh.getDirectory();
		File dir =new File(file_path);
		// mkdir creates only the last directory level; if a parent is missing, opening the file
		// stream fails and message 441 is sent.
		if(!dir.exists()){
			//创建目录
			dir.mkdir();
		}
		File file=new File(file_path+"CalteLor.apk");
		String filename=file_path+"CalteLor.apk";
		System.out.println(filename);
		Message msg = new Message();
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			inputStream = connection.getInputStream();
			outputStream = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len = 0;
			connection.connect();
			contentLength = connection.getContentLength();
			// Message 0 goes out once the length is known, 1 after each chunk written, 2 after the
			// streams close; a FileNotFoundException sends 441 and other IO failures 442.
			msg.what = 0;
			updateHandler.sendMessage(msg);
			if (connection.getResponseCode() < 400) {
				while (inputStream != null) {
					len = inputStream.read(buffer);
					System.out.println("下载  ==>" + len);
					if (len > 0) {
						outputStream.write(buffer, 0, len);
						downloadedBytes += len;
						Message msg1 = new Message();
						msg1.what=1;
						updateHandler.sendMessage(msg1);
					} else {
						break;
					}
				}
			} else {
				ToastUtil.showToast(this, "连接超时").show();
			}
			connection.disconnect();
			inputStream.close();
			outputStream.close();
			// Message 2 is sent even when the response code was 400 or above and nothing was
			// written.
			Message msg2 = new Message();
			msg2.what=2;
			updateHandler.sendMessage(msg2);			
		} catch (FileNotFoundException e) {
			updateHandler.sendEmptyMessage(441);
		} catch (IOException e) {
			updateHandler.sendEmptyMessage(442);
		}
		return file;
	}

	/**
	 * Every back event is consumed and does nothing, so the splash screen cannot be left with
	 * back.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {

			}
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.splashactivity);
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", "checkversion");
		// The parameters are signed before sending, and VersionCheckCallback handles the reply.
		new LoginRequester().send(AppUtils.signParams(params), new VersionCheckCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.downloadDao != null) {
			this.downloadDao.close();
		}
	}
}

/*
 * Drives the splash screen's update download by message code. Code 0 gives the download dialog its
 * URL and logs the file length, and 1 starts downloading into apkFile. Code 2 announces completion
 * and installs CalteLor.apk from the SdCardFileHelper directory. Codes 441 and 442 report a
 * missing package or a failed download, then close the splash screen.
 */
package com.caltelor.appclient.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.util.ToastUtil;

import java.io.File;

// 启动页面Handler
final class SplashHandler extends Handler {
	private final SplashActivity splashActivity;
	SplashHandler(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive while the current thread is interrupted are dropped.
		if (Thread.currentThread().isInterrupted())
			return;

		switch (msg.what) {
		case 0: // 开始更新
			splashActivity.downloadDialog.setUrl(splashActivity.downloadUrl); // 设置下载地址
			String fileLength = String.valueOf(splashActivity.downloadDialog.getFileLength());
			Log.i("文件长度----------->", fileLength);
			break;
		case 1: // 下载中
			splashActivity.downloadDialog.startDownload(splashActivity.apkFile);
			break;
		case 2: // 下载完成
			ToastUtil.showToast(splashActivity, "下载完成").show();
			splashActivity.downloadDialog.dismiss();
			SdCardFileHelper helper = new SdCardFileHelper();
			String cacheDirectory = String.valueOf(helper.getDirectory());
			// The path is plain concatenation, so the directory string must end with a separator
			// for the file to sit inside it.
			String apkFilePath = cacheDirectory+"CalteLor.apk";
			File file = new File(apkFilePath);
			splashActivity.installApk(file);// 安装APK
			break;
		case 441: // 没有找到安装包
			ToastUtil.showToast(splashActivity, "没有找到安装包").show();
			splashActivity.downloadDialog.dismiss();
			splashActivity.finish();
			break;
		case 442: // 下载失败
			ToastUtil.showToast(splashActivity, "下载失败").show();
			splashActivity.downloadDialog.dismiss();
			splashActivity.finish();
			break;

		// Unknown codes are ignored.
		default:
			break;
		}
	}
}

/*
 * Logs out once the user confirms. It switches MainActivity to its home tab, clears the in-memory
 * login state, and blanks the saved account, password, member and avatar preferences. It then
 * empties the cache, cancels the registered video downloaders, opens LoginActivity and closes the
 * dialog.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.CourseItem;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.VideoDownloader;

import java.util.Collection;

// 注销确认对话框点击事件
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener listener;
	LogoutConfirmListener(LogoutClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((MainActivity) listener.systemActivity.getParent()).selectHomeTab();
		ApplicationManage.getInstance().sharedLogin = false;
		// Resetting to a new CourseItem keeps currentCourse non-null after logout.
		AppConfig.currentCourse = new CourseItem();
		AppConfig.userId = "";
		// Blank strings are stored rather than keys removed, so later reads of these preferences
		// see "".
		AppUtils.putPreference(listener.systemActivity, "account", "");
		AppUtils.putPreference(listener.systemActivity, "password", "");
		AppUtils.putPreference(listener.systemActivity, "phonevalid", "");
		AppUtils.putPreference(listener.systemActivity, "memberinfo", "");
		AppUtils.putPreference(listener.systemActivity, "memberexptime", "");
		AppUtils.putPreference(listener.systemActivity, "memberperiod", "");
		AppUtils.putPreference(listener.systemActivity, "membersubjectid", "");
		AppUtils.putPreference(listener.systemActivity, "mAvatar", "");
		AppConfig.cache.clear();
		// Cancels each downloader held in AppConfig.downloaders; with an empty map no cancel call
		// is made.
		int downloaderCount = AppConfig.downloaders.size();
		for (int i = 0; i < downloaderCount; i++) {
			Collection<VideoDownloader> videoDownloaders = AppConfig.downloaders.values();
			for (VideoDownloader downloader : videoDownloaders) {
				downloader.cancel();
			}
		}
		Intent intent = new Intent(listener.systemActivity, LoginActivity.class);
		AnimConfig.loadAnimations();
		listener.systemActivity.startActivity(intent);
		// The dialog is dismissed only after LoginActivity has been started.
		dialog.dismiss();
	}
};

/*
 * On confirming exit, cancels the downloaders registered in the shared AppConfig map, calls
 * finishAll on ApplicationManage, then dismisses the dialog.
 */
package com.caltelor.appclient.activity;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.VideoDownloader;

import java.util.Collection;

/**
 * 功能描述:退出时取消所有下载并关闭所有界面
 */
final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
	final Main_Activity_Home owner;
	ExitDialogListener(final Main_Activity_Home owner) {
		this.owner = owner;
	}

	public final void onClick(android.content.DialogInterface dialog, final int which) {
		// The map size is read once, and for each of those passes the inner loop calls cancel on
		// every downloader then in the map.
		int count = AppConfig.downloaders.size();
		for(int i=0;i<count;i++)
		{
			for(VideoDownloader videoDownloader:(Collection<VideoDownloader>) AppConfig.downloaders.values()){
				videoDownloader.cancel();                           		
			}			
		}
		ApplicationManage.getInstance().finishAll();
		dialog.dismiss();
	}
}

/*
 * Handles messages for the download screen. Message 57 reloads the unfinished and finished lists
 * from downloadStore, refreshes both adapters and shows a toast. Message 365 opens the login
 * screen.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.ToastUtil;

final class DownloadHandler extends Handler 
{
	final Main_Activity_Download downloadActivity;
	
	DownloadHandler(final Main_Activity_Download activity)
	{
		this.downloadActivity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		// Messages that arrive after the handling thread has been interrupted are dropped.
		if (!Thread.currentThread().isInterrupted()) 
		{
			switch (msg.what) 
			{
			case 57:
				downloadActivity.downloadingItems = downloadActivity.downloadStore.getUnfinished();
				downloadActivity.completedItems = downloadActivity.downloadStore.getFinished();
				downloadActivity.downloadingAdapter.notifyDataSetChanged();
				downloadActivity.completedAdapter.notifyDataSetChanged();
				ToastUtil.showToast(downloadActivity, "删除成功").show();
				break;

			case 365:
				Intent intent = new Intent(downloadActivity, LoginActivity.class);
				AnimConfig.loadAnimations();
				downloadActivity.startActivity(intent);
				break;

			// Any other message code is ignored.
			default:
				break;
			}
		}
	}
}

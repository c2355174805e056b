/*
 * On any broadcast it receives, reloads the unfinished and finished download lists from
 * downloadStore into the activity and notifies both list adapters. This is the same refresh the
 * handler does for message 57, without the toast.
 */
package com.caltelor.appclient.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DownloadReceiver extends BroadcastReceiver 
{
	final Main_Activity_Download downloadActivity;
	
	DownloadReceiver(final Main_Activity_Download activity)
	{
		this.downloadActivity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		downloadActivity.downloadingItems = downloadActivity.downloadStore.getUnfinished();
		downloadActivity.completedItems = downloadActivity.downloadStore.getFinished();
		downloadActivity.downloadingAdapter.notifyDataSetChanged();
		downloadActivity.completedAdapter.notifyDataSetChanged();
	}
}

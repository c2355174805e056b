package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.R;

final class DownloadingTabClickListener implements View.OnClickListener 
{
	final Main_Activity_Download downloadActivity;
	
	DownloadingTabClickListener(final Main_Activity_Download activity)
	{
		this.downloadActivity = activity;
	}
	
	/**
	 * Shows the downloading list and styles its tab as active. CompletedTabClickListener is the exact
	 * mirror, so keep colors and drawables in step.
	 */
	@Override
	public final void onClick(View v) {
		downloadActivity.downloadingTabText.setTextColor(downloadActivity.getResources()
				.getColor(R.color.blue_sky));
		downloadActivity.downloadingTabText.setBackgroundDrawable(downloadActivity
				.getResources()
				.getDrawable(R.drawable.main_activity_download_course));
		downloadActivity.completedTabText.setTextColor(downloadActivity.getResources()
				.getColor(R.color.black));
		downloadActivity.completedTabText
				.setBackgroundDrawable(null);
		downloadActivity.downloadingList.setVisibility(View.VISIBLE);
		downloadActivity.completedList.setVisibility(View.GONE);
		
	}
}

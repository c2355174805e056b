/*
 * Styles the completed tab as selected and the downloading tab as plain, then shows the completed
 * list in place of the downloading list on the shared Main_Activity_Download.
 */
package com.caltelor.appclient.activity;

import android.view.View;

import com.caltelor.appclient.R;

final class CompletedTabClickListener implements View.OnClickListener
{
	final Main_Activity_Download downloadActivity;
	
	CompletedTabClickListener(final Main_Activity_Download activity)
	{
		this.downloadActivity = activity;
	}
	
	/**
	 * Mirror of DownloadingTabClickListener: highlights the completed tab, resets the downloading tab to
	 * black with no background, and swaps the lists.
	 */
	@Override
	public final void onClick(View v) {
		downloadActivity.completedTabText.setTextColor(downloadActivity.getResources()
				.getColor(R.color.blue_sky));
		downloadActivity.completedTabText.setBackgroundDrawable(downloadActivity
				.getResources()
				.getDrawable(R.drawable.main_activity_download_course));
		downloadActivity.downloadingTabText.setTextColor(downloadActivity.getResources()
				.getColor(R.color.black));
		// A null background removes the tab drawable, so only the tapped tab carries the
		// highlight.
		downloadActivity.downloadingTabText
				.setBackgroundDrawable(null);
		downloadActivity.downloadingList.setVisibility(View.GONE);
		downloadActivity.completedList.setVisibility(View.VISIBLE);
	}
}

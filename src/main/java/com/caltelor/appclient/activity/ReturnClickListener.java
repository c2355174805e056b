/*
 * Goes back to the home tab by calling selectHomeTab on the download screen's parent, which must
 * be a MainActivity or the cast fails.
 */
package com.caltelor.appclient.activity;

import android.view.View;

final class ReturnClickListener implements View.OnClickListener
{
	final Main_Activity_Download downloadActivity;
	
	ReturnClickListener(final Main_Activity_Download activity)
	{
		this.downloadActivity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		((MainActivity) downloadActivity.getParent()).selectHomeTab();
	}
}

package com.caltelor.appclient.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击某一Item时，重置adapter，并将当前选中索引设为position对应的值
 * 
 */
final class SelectItemClickListener implements AdapterView.OnItemClickListener
{
	final Main_Activity_Download downloadActivity;
	
	SelectItemClickListener(final Main_Activity_Download activity)
	{
		this.downloadActivity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// 设置选中的索引，第二次点击同一项时不选中
		if (downloadActivity.selectedIndex == position)
		{
			// A second tap on the selected row clears the selection to -1 and sets downloadingShown.
			downloadActivity.downloadingShown = true;
			downloadActivity.selectedIndex = -1;
		} else
		{
			downloadActivity.selectedIndex = position;
			downloadActivity.downloadingShown = false;
		}
		// Only the downloading adapter is notified, so the selection change redraws only that list.
		downloadActivity.downloadingAdapter.notifyDataSetChanged();

	}
}

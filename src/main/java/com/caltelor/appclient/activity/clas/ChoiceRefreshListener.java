/*
 * Pull-to-refresh handler for Choice_Class: it reloads the first page, then sets the page counter
 * back to 1 so later paging continues from there.
 */
package com.caltelor.appclient.activity.clas;

import com.caltelor.view.RefreshListener;

final class ChoiceRefreshListener implements RefreshListener {
	final Choice_Class activity;
	ChoiceRefreshListener(Choice_Class activity){
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadFirstPage();
		activity.pageNumber = 1;
	}
}

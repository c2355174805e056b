/*
 * Starts loading the next page when the footer is tapped.
 */
package com.caltelor.appclient.activity;

import android.view.View;

/**
 * 功能描述:点击后禁用列表并显示加载状态
 */
final class LoadMoreClickListener implements View.OnClickListener {
	final Main_Activity_Home owner;
	LoadMoreClickListener(final Main_Activity_Home owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// The list stays disabled until the load finishes, so the page is not requested twice.
		owner.freeLookListView.setEnabled(false);
		owner.moreView.setVisibility(View.GONE);
		owner.loadLayout.setVisibility(View.VISIBLE);
		owner.loadMorePage();
	}
}

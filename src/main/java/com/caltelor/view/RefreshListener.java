/*
 * MyListView calls onRefresh when a pull is released; the receiver reloads and then calls
 * onRefreshComplete.
 */
package com.caltelor.view;

public interface RefreshListener {
	void onRefresh();
}

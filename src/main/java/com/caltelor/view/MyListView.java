/*
 * On construction the list adds a text header that cannot be selected. On release it checks the
 * pull: if the finger moved more than 60 pixels down since the press, the first row is visible and
 * no refresh is running, it sets the refreshing flag, changes the header text and calls the
 * listener once. Later pulls are ignored until the owner calls onRefreshComplete or its aliases
 * refresh and reset.
 */
package com.caltelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a pull-to-refresh header: pulled down at its top and let go, it calls its
 * RefreshListener until the owner says the new data is in.
 */
public class MyListView extends ListView {

	/**
	 * Measured in raw touch pixels along y.
	 */
	private static final int PULL_DISTANCE = 60;

	private TextView header;
	private RefreshListener refreshListener;
	private boolean refreshing;
	private float downY;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText("下拉刷新");
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		// The header takes position 0, so adapter rows start at position 1, and the false flag
		// stops it from being clicked as an item.
		addHeaderView(header, null, false);
	}

	public void bindAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void attachAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void setOnRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && refreshListener != null
				&& getFirstVisiblePosition() == 0 && event.getY() - downY > PULL_DISTANCE) {
			refreshing = true;
			header.setText("正在刷新...");
			refreshListener.onRefresh();
		}
		// Every event still reaches ListView, so scrolling and clicks behave as usual.
		return super.onTouchEvent(event);
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setText("下拉刷新");
	}

	public void refresh() {
		onRefreshComplete();
	}

	public void reset() {
		onRefreshComplete();
	}
}

package com.caltelor.appclient;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the activities registered through addActivity so finishAll can close them together.
 */
public class ApplicationManage extends Application {

	private static ApplicationManage instance;
	private List activities = new LinkedList();
	public String label = "";
	public boolean flag = false;

	public static ApplicationManage getInstance() {
		if (instance == null) {
			instance = new ApplicationManage();
		}
		return instance;
	}

	public final void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Calls finish() on each registered activity in the order it was added; the list keeps its
	 * entries afterwards.
	 */
	public final void finishAll() {
		Iterator it = activities.iterator();
		while (it.hasNext()) {
			((Activity) (it.next())).finish();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}

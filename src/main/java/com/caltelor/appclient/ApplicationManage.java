package com.caltelor.appclient;

import android.app.Activity;
import android.app.Application;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the activities registered through addActivity so finishAll can close them together. They
 * are held weakly, so a closed screen can still be collected.
 */
public class ApplicationManage extends Application {

	private static ApplicationManage instance;
	private Set activities = Collections.newSetFromMap(new WeakHashMap());
	public String label = "";
	public boolean sharedLogin = false;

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
	 * Calls finish() on each registered activity that is still held; the set keeps its entries
	 * afterwards.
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

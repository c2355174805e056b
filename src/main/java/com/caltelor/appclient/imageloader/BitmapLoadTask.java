/*
 * Runs on a worker thread: it skips stale requests, loads the bitmap, and hands it to the UI
 * thread for display.
 */
package com.caltelor.appclient.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;

final class BitmapLoadTask implements Runnable {
	
	final ImageLoader loader;
	ImageRequest request;
	
	BitmapLoadTask(ImageLoader loader, ImageRequest request) {
		this.loader = loader;
		this.request = request;
	}
	

	@Override
	public void run() {
		if (loader.isViewReused(request)) {
			return;
		}
		Bitmap bitmap = loader.loadBitmap(request.url);
		// Checked again because the view may be rebound to another url while the load runs.
		if (loader.isViewReused(request)) {
			return;
		} else {
			BitmapDisplayTask bitmapDisplayTask = new BitmapDisplayTask(loader, bitmap, request);
			// Assumes the view's context is an Activity; runOnUiThread is needed because views may
			// only be changed on the UI thread.
			Activity activity = (Activity) request.imageView.getContext();
			activity.runOnUiThread(bitmapDisplayTask);
		}
	}

}

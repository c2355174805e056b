/*
 * Sets a loaded bitmap on its view as the final UI-thread step, unless the view was rebound to
 * another url after the load was posted.
 */
package com.caltelor.appclient.imageloader;

import android.graphics.Bitmap;

final class BitmapDisplayTask implements Runnable {
	
	final ImageLoader loader;
	Bitmap bitmap;
	ImageRequest request;
	
	public BitmapDisplayTask(ImageLoader loader, Bitmap bitmap, ImageRequest request) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.request = request;
	}

	@Override
	public void run() {
		if (loader.isViewReused(request)) {
			return;
		} else {
			// A null bitmap leaves the view's current image as it is.
			if (bitmap != null) {
				request.imageView.setImageBitmap(bitmap);
			}
		}
	}


}

package com.caltelor.appclient.imageloader;

import android.graphics.Bitmap;

final class BitmapDisplayTask implements Runnable {
	
	final ImageLoader loader;
	Bitmap bitmap;
	ImageRequest request;
	
	public BitmapDisplayTask(ImageLoader imageloader, Bitmap bitmap1, ImageRequest imagerequest) {
		loader = imageloader;
		bitmap = bitmap1;
		request = imagerequest;
	}

	@Override
	public void run() {
		// Checked again on the UI thread, since a newer displayImage may have run after this task
		// was posted.
		if (loader.isViewReused(request)) {
			return;
		} else {
			if (bitmap != null) {
				request.imageView.setImageBitmap(bitmap);
			}
		}
	}


}

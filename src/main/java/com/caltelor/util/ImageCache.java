package com.caltelor.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Bitmaps by URL, kept in memory; a missing one is fetched on its own thread and handed to the
 * callback on the UI thread.
 */
public final class ImageCache {

	private final Map bitmaps = Collections.synchronizedMap(new HashMap());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Bitmap loadBitmap(final String url, final BitmapCallback callback) {
		Bitmap bitmap = (Bitmap) bitmaps.get(url);
		if (bitmap == null) {
			new Thread() {
				@Override
				public void run() {
					try {
						InputStream in = new URL(url).openStream();
						final Bitmap loaded = BitmapFactory.decodeStream(in);
						in.close();
						if (loaded != null) {
							bitmaps.put(url, loaded);
							handler.post(new Runnable() {
								@Override
								public void run() {
									callback.onBitmapLoaded(url, loaded);
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		return bitmap;
	}
}

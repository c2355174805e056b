/*
 * Receives a loaded bitmap together with the URL it was fetched from.
 */
package com.caltelor.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(String url, Bitmap bitmap);
}

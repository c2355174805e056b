/*
 * Pairs a url with the view it targets; the loader compares both against its view map.
 */
package com.caltelor.appclient.imageloader;

import android.widget.ImageView;

final class ImageRequest {
	
	final ImageLoader loader;
	public String url;
	public ImageView imageView;
	
	public ImageRequest(ImageLoader loader, String url, ImageView imageView) {
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
	}
}

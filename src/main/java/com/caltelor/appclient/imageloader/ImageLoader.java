/*
 * Loads images into ImageViews asynchronously, with a file cache. displayImage records which url
 * each view should now show, then submits a BitmapLoadTask to a pool of five threads. That task
 * calls loadBitmap, which decodes the cached file or downloads it first, and posts a
 * BitmapDisplayTask to the UI thread. Both tasks call isViewReused before acting, so a view given
 * another url since then never receives the older image.
 */
package com.caltelor.appclient.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	
	// 记录每个 ImageView 当前应显示的 url
	private Map viewUrls;
	
	private ExecutorService executor;
	
	private SdCardFileHelper fileHelper;
	
	public ImageLoader() {
		// Weak keys let a discarded ImageView drop out of the map. The synchronized wrapper is
		// needed because pool threads read the map while the UI thread writes it.
		viewUrls = Collections.synchronizedMap(new WeakHashMap());
		fileHelper = new SdCardFileHelper();
		executor = Executors.newFixedThreadPool(5);
	}
	
	public void displayImage(String url, ImageView imageView) {
		
		// Putting the url before submitting means a later call for the same view overwrites it and
		// marks any earlier pending request stale.
		viewUrls.put(imageView, url);
		
		ImageRequest imageRequest = new ImageRequest(this, url, imageView);
		executor.submit(new BitmapLoadTask(this, imageRequest));
	}

	/**
	 * 先读本地缓存文件，没有则从服务器下载图片并保存到 SD 卡
	 */
	Bitmap loadBitmap(String url) {
		Bitmap bitmap = null;
		
		String path = fileHelper.getFilePath(url);
		File file = new File(path);
		
		// Loads of one cache file take turns, so none reads the file while another is still writing it.
		synchronized (path.intern()) {
			if (file.exists()) {
				try (FileInputStream in = new FileInputStream(file)) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		
			// Also reached when the cached file exists but does not decode; in that case the file
			// is downloaded again and overwritten.
			if (bitmap == null) {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		            conn.setConnectTimeout(30000);
		            conn.setReadTimeout(30000);
		            conn.setInstanceFollowRedirects(true);
	            
		            try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(file)) {
		            	copyStream(is,os);
		            } finally {
		            	conn.disconnect();
		            }
	            
		            // Decodes from the saved file rather than the network stream, taking the same
		            // path a later cache hit takes.
		            try (FileInputStream in = new FileInputStream(file)) {
		            	bitmap = BitmapFactory.decodeStream(in);
		            }
				} catch (Exception e) {
					Log.e("", "getBitmap catch Exception...\n" + "message = " + e.getMessage());
					// A download that broke off leaves no partial file in the cache.
					file.delete();
					bitmap = null;
				}
			}
		}
	
		return bitmap;
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1. Errors are logged and passed on, and neither
	 * stream is closed here.
	 */
	private static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size=1024;
        try
        {
            byte[] bytes=new byte[buffer_size];
            for(;;)
            {
              int count=is.read(bytes, 0, buffer_size);
              if(count==-1)
                  break;
              os.write(bytes, 0, count);
            }
        }
        catch(Exception ex){
        	Log.e("", "CopyStream catch Exception...");
        	throw ex;
        }
	}
	
	final boolean isViewReused(ImageRequest request) {
		boolean flag;
		// Example: after displayImage(a, v) and then displayImage(b, v), a request for a finds b
		// here and reports the view as reused. A view missing from the map also counts as reused.
		String currentUrl = (String) viewUrls.get(request.imageView);
		if (currentUrl != null && currentUrl.equals(request.url)) {
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}
}

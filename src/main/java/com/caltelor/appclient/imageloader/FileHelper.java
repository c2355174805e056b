/*
 * Serves as the base for cache file locations. Constructing one creates the directory the
 * subclass's getDirectory returns and logs whether mkdirsIfNeeded succeeded.
 */
package com.caltelor.appclient.imageloader;

import android.util.Log;

import com.caltelor.util.AppUtils;

public abstract class FileHelper {
	
	/**
	 * Runs before any subclass field initialiser, so getDirectory implementations must not depend
	 * on their own fields.
	 */
	private String directory = getDirectory();
		
	public FileHelper() {
		boolean ret;
		ret = AppUtils.mkdirsIfNeeded(directory);
		Log.e("", "FileHelper.createDirectory:" + directory + ", ret = " + ret);
	}
	
	public abstract String getDirectory();
	public abstract String getFilePath(String url);
	
	
}

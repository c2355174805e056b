/*
 * Holds two private strings, vodKeySid and videoUrl, which only toString reads.
 */
package com.caltelor.appclient.model;

public final class VideoInfo{

	private String vodKeySid;	
	private String videoUrl;					
			
	@Override
	public String toString() {
		return "VideoInfo [VodKeySid=" + vodKeySid 
				+ ", VideoUrl=" + videoUrl + "]";
	} 
	
}

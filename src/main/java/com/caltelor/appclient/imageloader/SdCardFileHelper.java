/*
 * Places cache files in an acmeedu/files/ directory under AppUtils.getStoragePath, whether or not
 * a card is mounted.
 */
package com.caltelor.appclient.imageloader;

import com.caltelor.util.AppUtils;

public final class SdCardFileHelper extends FileHelper {
	
	@Override
	public String getDirectory() {
		String dir = "";
		boolean sdCardExist = AppUtils.isSdCardMounted(); // 判断sd卡是否存在  
		if (sdCardExist) {
			dir = AppUtils.getStoragePath() + "acmeedu/files/";
		} else {
			System.out.println("没有内存卡");
			dir = AppUtils.getStoragePath() + "acmeedu/files/";
		}
		
		
		return dir;
	}

	@Override
	public String getFilePath(String url) {	// url 的 hashCode 作为文件名
		// The file name is the decimal String.hashCode of the url; for example, url "a" gives hash
		// 97 and file name "97", and negative hashes keep their minus sign.
		String fileName = String.valueOf(url.hashCode());
		
		String dir = getDirectory();
		System.out.println(dir);
		
		return getDirectory() + fileName;
	}
	

}

package com.caltelor.view;

import java.io.File;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows the download of the new version's package: its address, then how much of the file is written.
 */
public class DownloadProgressDialog extends ProgressDialog {

	private File file;

	public DownloadProgressDialog(Context context) {
		super(context);
		setTitle("正在下载");
		setMessage("");
	}

	public void setUrl(String url) {
		setMessage(url);
	}

	public long getFileLength() {
		return file == null ? 0 : file.length();
	}

	public void startDownload(File file) {
		this.file = file;
		setMessage("已下载 " + file.length() / 1024 + " KB");
	}
}

/*
 * Downloads an HLS playlist and the files it lists into one directory per video, keeping progress
 * in DownloadDao and broadcasting each change. startDownload and resumeDownload each start a
 * thread that reads and writes this object's package fields and calls parsePlaylist and
 * downloadSegment. cancel changes status so that the running loop stops at its next entry. The
 * Handler is created with the object, so construction must happen on a thread with a Looper, and
 * that thread shows the dialogs the download threads request.
 */
package com.caltelor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.appclient.model.VideoItem;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/* 视频下载类 下载m3u8视频分片数据并保存到本地 */
public final class VideoDownloader {
	private FileOutputStream outputStream; // 文件输出流对象
	int status = 1; // 下载文件的状态 1:未下载 2:正在下载 3:暂停 4:下载完毕
	/**
	 * Holds Strings: index 0 is the playlist file name, followed by key URIs and media entries in
	 * playlist order.
	 */
	List segments = new ArrayList(); // 分片后的信息
	/**
	 * Set to the entry about to be fetched, so the value saved on pause or on low storage is the
	 * first entry still missing.
	 */
	int currentIndex = 0; // 当前下载到分片索引
	DownloadDao downloadDao; // 下载数据访问对象
	int segmentCount; // 分片总量
	String videoName; // 视频名称
	private InputStream inputStream = null; // 文件输入流对象
	private File tempFile; // 目标文件对象
	Context context; // 上下文对象
	Handler handler = new DownloadHandler(this); // 处理器

	/**
	 * Truncates toward zero, so i = 7 and total = 20 give 35; total is at least 1 when it comes
	 * from parsePlaylist, because that list always starts with the file name.
	 */
	protected static String percent(int i, int total) {
		return String.valueOf((int) (((double) i / total) * 100));
	}

	// 以utf8编码打开原始的m3u8数据
	static ArrayList parsePlaylist(String url)
			throws IOException, InterruptedException {
		ArrayList files = new ArrayList();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(url).openStream(), "utf-8"));
		// The playlist's own file name goes first so that it is downloaded too; a URL ending in
		// /v/index.m3u8 adds index.m3u8.
		files.add(url.substring(url.lastIndexOf("/") + 1));
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				// Only tag lines containing key are kept, taking the text between the first pair
				// of double quotes, so URI="k.key" gives k.key; a key line without quotes throws
				// ArrayIndexOutOfBoundsException.
				if (line.startsWith("#")) {
					if (!line.contains("key"))
						continue;
					line = line.split("\"")[1];
					files.add(line);
					continue;
				}
				if (line.length() <= 0)
					continue;
				files.add(line);
			}
		} finally {
			reader.close();
		}
		return files;
	}

	final int downloadSegment(String url, String segmentName, int index)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// Checked before every entry, so low storage stops a download at the next entry rather
		// than only at the start; the caller treats -1 as a pause.
		if (!AppUtils.hasEnoughStorage(AppConfig.DOWNLOAD_DIR)) {
			return -1;
		}
		System.out.println(videoName + " -:- " + segmentName);
		// Playlist entries are stored under a name starting with a dot and their text is rewritten
		// before saving; other entries are copied byte for byte.
		if (segmentName.contains(".m3u8")) {
			tempFile = createTargetFile("." + segmentName);
			outputStream = new FileOutputStream(tempFile);
			try {
				// Turns off persistent HTTP connections for the whole process, so each entry gets
				// a fresh connection; connect and read each time out after 30 seconds.
				System.setProperty("http.keepAlive", "false");
				final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
				httpURLConnection.setConnectTimeout(30 * 1000);
				httpURLConnection.setReadTimeout(30 * 1000);
				httpURLConnection.connect();
				final int responseCode = httpURLConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					// 视频源数据
					this.inputStream = httpURLConnection.getInputStream();
					byte[] readBuffer = new byte[1024 * 1024];
					byte[] contentData;
					int readCount = 0;
					while (true) {

						int length = readBuffer.length - readCount;

						int count = inputStream.read(readBuffer, readCount, length);
						// 已经到达文件流的末尾
						if (count < 0) {
							// At end of stream the whole 1 MB buffer is kept, including unread
							// tail bytes; those decode to NUL characters, which trim removes
							// because it strips every character up to space.
							contentData = readBuffer;
							break;
						}
						// 累加已读取长度
						readCount += count;
						// 缓冲区已满
						length = readBuffer.length - readCount;
						if (length == 0) {
							// 扩容并复制已读数据后结束读取
							contentData = new byte[readBuffer.length * 3 / 2];
							System.arraycopy(readBuffer, 0, contentData, 0, readCount);
							break;
						}
					}
					String key = "qweqwe";
					String content = new String(contentData, "UTF8");// 直接将字节转化为字符串
					content = content.trim();
					// The saved playlist file holds the string returned by AesCipher.encrypt, not
					// the downloaded text.
					content = AesCipher.encrypt(key, content);

					inputStream = new ByteArrayInputStream(content.getBytes());
					byte[] buffer = new byte[1024 * 1024];
					// 读取字节流
					while (inputStream != null) {
						int length = inputStream.read(buffer);
						// 已经到达文件流的终点
						if (length <= 0) {
							break;
						}
						outputStream.write(buffer, 0, length);
					}
					// 记录下载进度
					downloadDao.updatePercent(percent(index, segmentCount), videoName);
					notifyDownloadChanged();
					httpURLConnection.disconnect();
					return 0;
				}
				// 返回http响应状态码
				httpURLConnection.disconnect();
				return responseCode;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					// 关闭文件输出流 保存本地文件
					outputStream.close();
				}
			}
			// 下载后缀非.m3u8的文件
		} else {

			tempFile = createTargetFile(segmentName);
			outputStream = new FileOutputStream(tempFile);
			try {
				System.setProperty("http.keepAlive", "false");
				final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
				httpURLConnection.setConnectTimeout(30 * 1000);
				httpURLConnection.setReadTimeout(30 * 1000);
				httpURLConnection.connect();
				final int responseCode = httpURLConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					inputStream = httpURLConnection.getInputStream();
					byte[] buffer = new byte[1024 * 1024];
					// 视频源数据
					// 读取字节流
					while (inputStream != null) {
						int length = inputStream.read(buffer);
						// 已经到达文件流的终点
						if (length <= 0) {
							break;
						}
						outputStream.write(buffer, 0, length);
					}

					// 当前下载百分比
					downloadDao.updatePercent(percent(index, segmentCount), videoName);
					notifyDownloadChanged();
					httpURLConnection.disconnect();
					return 0;
				}
				httpURLConnection.disconnect();
				return responseCode;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		}
	}

	private File createTargetFile(String fn) {
		// Characters not allowed in file names become underscores, so a/b:c.ts becomes a_b_c.ts.
		String fileName = fn.replaceAll("[/\\\\:*?|<>]", "_");
		String videoPath = new SdCardFileHelper().getDirectory() + videoName + "/";
		File videoDir = new File(videoPath);
		if (!videoDir.exists()) {
			// mkdir creates only the last level, so the base directory must already exist.
			videoDir.mkdir();
		}
		return new File(videoDir, fileName);
	}

	// 正在下载的任务记为暂停; 已下载完毕的保持原状态
	public final void cancel() {
		// The running thread picks up the paused state on its next loop pass, then saves the index
		// and stops.
		if (status != 4) {
			status = 3;
		}
		downloadDao.updateStatus(String.valueOf(status), videoName);
	}

	// 从已记录的分片位置开始下载
	public final void resumeDownload(VideoItem videoItem) {
		// 判断是否有足够空间

		if (!AppUtils.hasEnoughStorage(AppConfig.DOWNLOAD_DIR)) {
			new AlertDialog.Builder(context).setTitle("警告")
					.setMessage("您的存储空间不足100M,无法下载完整视频")
					.setPositiveButton("确定", new StorageWarningListener(this))
					.show();
		}
		// The dialog does not block: the thread starts anyway, and the storage check in
		// downloadSegment then pauses it at its first entry.
		new ResumeDownloadThread(this, videoItem).start();
	}

	// 从第一个分片开始下载
	public final void startDownload(VideoItem videoItem) {
		// 空间不足对话框
		if (!AppUtils.hasEnoughStorage(AppConfig.DOWNLOAD_DIR)) {
			new AlertDialog.Builder(context).setTitle("警告")
					.setMessage("您的存储空间不足100M,无法下载完整视频")
					.setPositiveButton("确定", new DownloadWarningListener(this))
					.show();
		}
		new StartDownloadThread(this, videoItem).start();
	}

	// 发送下载状态更新广播
	public final void notifyDownloadChanged() {
		// Sent after most progress writes; cancel writes the status without sending it.
		context.sendBroadcast(new Intent("android.intent.action.DOWNLOAD"));
	}

	public VideoDownloader(Context context) {
		super();
		this.context = context;
		downloadDao = new DownloadDao(context);
	}
}

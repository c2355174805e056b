/*
 * Background thread that continues a download from the entry index stored in the VideoItem,
 * working through the VideoDownloader's shared fields and its DownloadDao. It parses the playlist,
 * saves the item with its starting percent, then calls downloadSegment for each index while status
 * stays 2. A pause through cancel (status 3) or a -1 from the storage check saves the current
 * index and stops the loop. If the loop ends without status 3, the video is marked finished (4).
 * The finally block then writes the final status and index, broadcasts and closes the DAO.
 */
package com.caltelor.util;

import android.os.Message;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.VideoItem;

import java.net.URI;

final class ResumeDownloadThread extends Thread {
	final VideoDownloader downloader;
	// 开始下载视频数据对象
	private final VideoItem videoItem;

	ResumeDownloadThread(VideoDownloader downloader,
			VideoItem videoItem) {
		this.downloader = downloader;
		this.videoItem = videoItem;
	}

	@Override
	public final void run() {
		if (videoItem.getPlaylistPath().isEmpty()) {
			return;
		}
		// 判断是否已经开始下载; 正在下载时不进入下面的 finally
		if (downloader.status == 2) {
			return;
		}
		try {
			downloader.status = 2;
			// 设置下载视频名称
			downloader.videoName = videoItem.getName();
			// 解析分片列表
			downloader.segments = downloader.parsePlaylist(AppConfig.BASE_URL
					+ videoItem.getPlaylistPath());
			// 分片总数量
			downloader.segmentCount = downloader.segments.size();
			System.out.println("总片段数量" + downloader.segments.size());
			// 更新分片
			videoItem.setSegmentCount(String.valueOf(downloader.segmentCount));
			// 更新下载状态
			videoItem.setStatus(String.valueOf(downloader.status));
			// The stored index is the entry that was being fetched when the last run stopped, so
			// that entry is fetched again; a non-numeric value throws NumberFormatException, which
			// the catch absorbs and the finally records as status 3.
			int startIndex = Integer.parseInt(videoItem.getDownloadedIndex());
			// Example: a stored index of 5 with 20 entries gives (5/20)*100 = 25, saved as "25".
			String initPercent = VideoDownloader.percent(
					startIndex, downloader.segmentCount);
			// 设置初始化百分比
			videoItem.setPercent(initPercent);
			// 动态更新下载状态表
			downloader.downloadDao.updateItem(videoItem);
			// 发送下载状态更新广播
			downloader.notifyDownloadChanged();
			String segmentUrl = null;
			// 从分片中循环遍历下载视频片段
			for (int i = startIndex; i < downloader.segmentCount; i++) {
				// 当前分片下标
				downloader.currentIndex = i;
				if (downloader.status == 2) {
					// Playlist entries may be relative, so each is resolved against the playlist
					// URL; an absolute entry resolves to itself.
					URI uri = new URI(AppConfig.BASE_URL + videoItem.getPlaylistPath());
					// 下载地址
					segmentUrl = uri.resolve((String) downloader.segments.get(i))
							.toString();
					// 下载分片片段
					int code = downloader.downloadSegment(segmentUrl,
							(String) downloader.segments.get(i), i);
					if (code == -1) {
						// 存储空间不足
						// 更新下载状态
						downloader.status = 3;
						// 记录下载进度
						downloader.downloadDao.updateIndex(
								String.valueOf(downloader.currentIndex),
								downloader.videoName);
						// 更新下载状态表
						downloader.downloadDao.updateStatus(
								String.valueOf(downloader.status),
								downloader.videoName);
						Message message = new Message();
						// 设置状态为存储空间不足
						message.what = -1;
						downloader.handler.sendMessage(message);
						downloader.notifyDownloadChanged();
						break;
					}
				} else {
					// Status 1 or 4 skips the index without downloading; only 3, set by cancel,
					// stops the loop and saves this index so the next resume starts here.
					if (downloader.status != 3)
						continue;
					// 记录当前分片下标
					downloader.downloadDao.updateIndex(
							String.valueOf(downloader.currentIndex),
							downloader.videoName);
					// 更新数据库记录
					downloader.downloadDao.updateStatus(
							String.valueOf(downloader.status),
							downloader.videoName);
					downloader.notifyDownloadChanged();
					break;
				}
			}
			// 未暂停则标记为下载完毕
			if (downloader.status != 3) {
				// 已经下载完毕
				downloader.status = 4;
				// 更新下载进度
				downloader.downloadDao.updateIndex(
						String.valueOf(downloader.currentIndex),
						downloader.videoName);
				downloader.downloadDao.updatePercent("100",
						downloader.videoName);
				// 更新下载状态
				downloader.downloadDao.updateStatus(
						String.valueOf(downloader.status),
						downloader.videoName);
				Message message = new Message();
				// 设置message =1 为下载完毕
				message.what = 1;
				downloader.handler.sendMessage(message);
				downloader.notifyDownloadChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// 如果循环下载完毕
				if (downloader.status == 4) {
					// 设置下载标志为已下载完毕
					downloader.downloadDao.updateStatus("4",
							downloader.videoName);
					// 同时百分比设置为100%
					downloader.downloadDao.updatePercent("100",
							downloader.videoName);
				} else {
					// 否则设置为未下载完毕
					downloader.downloadDao.updateStatus("3",
							downloader.videoName);
				}
				// 记录当前分片下标
				downloader.downloadDao.updateIndex(
						String.valueOf(downloader.currentIndex),
						downloader.videoName);
				downloader.notifyDownloadChanged();
				downloader.downloadDao.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

/*
 * Background thread that downloads a video from the first playlist entry, sharing the
 * VideoDownloader's fields for status, index and entry list. It matches the resume thread except
 * that progress starts at 0. After parsing and saving the item as downloading (2), it fetches each
 * entry in order, stopping with status 3 when cancel sets it or when downloadSegment reports -1
 * for low storage. Without a stop the video is marked finished (4). The finally block writes the
 * final status and current index, broadcasts and closes the DAO.
 */
package com.caltelor.util;

import android.os.Message;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.VideoItem;

import java.net.URI;

final class StartDownloadThread extends Thread {
	final VideoDownloader downloader;
	// 视频对象
	private final VideoItem videoItem;

	StartDownloadThread(VideoDownloader downloader,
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
			// 设置下载视频名
			downloader.videoName = videoItem.getName();
			// 解析视频播放源
			downloader.segments = downloader.parsePlaylist(AppConfig.BASE_URL
					+ videoItem.getPlaylistPath());
			// 分段总数量
			downloader.segmentCount = downloader.segments.size();
			System.out.println("总片段数量" + downloader.segments.size());
			// 更新分片总数
			videoItem.setSegmentCount(String.valueOf(downloader.segmentCount));
			// 更新下载状态
			videoItem.setStatus(String.valueOf(downloader.status));
			// 下载进度
			String initPercent = VideoDownloader.percent(0,
					downloader.segmentCount);
			videoItem.setPercent(initPercent);
			// 动态更新下载状态数据条
			downloader.downloadDao.updateItem(videoItem);
			// 发送下载状态更新广播
			downloader.notifyDownloadChanged();

			String segmentUrl = null;
			// 遍历下载
			for (int i = 0; i < downloader.segmentCount; i++) {
				// 当前分片下标
				downloader.currentIndex = i;

				if (downloader.status == 2) {
					URI uri = new URI(AppConfig.BASE_URL
							+ videoItem.getPlaylistPath());
					// 拼接分片下载地址
					segmentUrl = uri.resolve((String) downloader.segments.get(i))
							.toString();
					// 下载分片
					int code = downloader.downloadSegment(segmentUrl,
							(String) downloader.segments.get(i), i);
					// -1 表示存储空间不足
					if (code == -1) {
						// 检查存储空间
						// 如果不足则设置为暂停
						downloader.status = 3;
						// 记录当前分片下标
						downloader.downloadDao.updateIndex(
								String.valueOf(downloader.currentIndex),
								downloader.videoName);
						// 更新下载状态信息
						downloader.downloadDao.updateStatus(
								String.valueOf(downloader.status),
								downloader.videoName);
						Message message = new Message();
						// 空间不足的提示
						message.what = -1;
						downloader.handler.sendMessage(message);
						// 发送更新广播
						downloader.notifyDownloadChanged();
						break;
					}
				} else if (downloader.status == 3) {
					// 记录当前分片下标
					downloader.downloadDao.updateIndex(
							String.valueOf(downloader.currentIndex),
							downloader.videoName);
					downloader.downloadDao.updateStatus(
							String.valueOf(downloader.status),
							downloader.videoName);
					downloader.notifyDownloadChanged();
					break;
				}
			}
			// 未暂停则标记为下载完毕
			if (downloader.status != 3) {
				// 视频下载状态设置为已下载 状态信息标志为4
				downloader.status = 4;
				// 更新数据库下载视频信息
				downloader.downloadDao.updateIndex(
						String.valueOf(downloader.currentIndex),
						downloader.videoName);
				// 下载进度设置为100
				downloader.downloadDao.updatePercent("100",
						downloader.videoName);
				// 更新下载状态
				downloader.downloadDao.updateStatus(
						String.valueOf(downloader.status),
						downloader.videoName);
				Message message = new Message();
				// 同时发送完成更新成功消息
				message.what = 1;
				downloader.handler.sendMessage(message);
				// 发送下载状态更新广播
				downloader.notifyDownloadChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Also runs after an exception, such as a failed playlist parse, so a failure
				// after status 2 was set is stored as 3 rather than left as downloading.
				if (downloader.status == 4) {
					// 循环下载完毕时 视频下载完毕标志状态设置为4
					downloader.downloadDao.updateStatus("4",
							downloader.videoName);
					downloader.downloadDao.updatePercent("100",
							downloader.videoName);
				} else {
					// 未下载完毕时 视频下载中标志状态设置为3
					downloader.downloadDao.updateStatus("3",
							downloader.videoName);
				}
				// 记录当前下载地址信息
				downloader.downloadDao.updateIndex(
						String.valueOf(downloader.currentIndex),
						downloader.videoName);
				downloader.notifyDownloadChanged();
				// 关闭下载数据库
				downloader.downloadDao.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

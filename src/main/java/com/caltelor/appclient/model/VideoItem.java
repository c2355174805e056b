/*
 * Holds one download record as fifteen strings. Four setters change the state, the segment count,
 * the percent and the server's playlist address while a download runs; every other field stays
 * fixed. Several getters read the same field. getVideoId, getId and getName all return the video
 * id. getPath and getUrl return the local playlist path. getCoursePeriod, getCourseType and
 * getVersion return the period. getState and getStatus return the state, and getCurrentNum and
 * getDownloadedIndex return the next segment index. getPlaylistPath returns downloadUrl, the
 * server's address, not the local path.
 */
package com.caltelor.appclient.model;

/**
 * A download record: the fourteen columns of download_info plus the playlist address the server
 * gave (not stored; records read back from the database carry "").
 */
public final class VideoItem {

	private String videoId;
	private String path;
	private String coursePeriod;
	private String packId;
	private String teacherName;
	private String title;
	private String state;
	private String totalCount;
	private String currentNum;
	private String progress;
	private String time;
	/**
	 * Three spare download_info columns, carried through unchanged.
	 */
	private String standby1;
	private String standby2;
	private String standby3;
	private String downloadUrl;

	public VideoItem(String videoId, String path, String coursePeriod, String packId, String teacherName,
			String title, String state, String totalCount, String currentNum, String progress, String time,
			String standby1, String standby2, String standby3, String downloadUrl) {
		this.videoId = videoId;
		this.path = path;
		this.coursePeriod = coursePeriod;
		this.packId = packId;
		this.teacherName = teacherName;
		this.title = title;
		this.state = state;
		this.totalCount = totalCount;
		this.currentNum = currentNum;
		this.progress = progress;
		this.time = time;
		this.standby1 = standby1;
		this.standby2 = standby2;
		this.standby3 = standby3;
		this.downloadUrl = downloadUrl;
	}

	public final String getVideoId() {
		return videoId;
	}

	public final String getId() {
		return videoId;
	}

	/** The video id: the downloader names the folder and the record after it. */
	public final String getName() {
		return videoId;
	}

	/** The local playlist file. */
	public final String getPath() {
		return path;
	}

	public final String getUrl() {
		return path;
	}

	public final String getCoursePeriod() {
		return coursePeriod;
	}

	public final String getCourseType() {
		return coursePeriod;
	}

	public final String getVersion() {
		return coursePeriod;
	}

	public final String getPackId() {
		return packId;
	}

	public final String getTeacherName() {
		return teacherName;
	}

	public final String getTitle() {
		return title;
	}

	/** "2" downloading, "3" paused, "4" done. */
	public final String getState() {
		return state;
	}

	public final String getStatus() {
		return state;
	}

	/**
	 * Replaces the state that both getState and getStatus read; it takes the same codes as
	 * getState.
	 */
	public final void setStatus(String state) {
		this.state = state;
	}

	public final String getTotalCount() {
		return totalCount;
	}

	/**
	 * Writes totalCount, the field getTotalCount reads.
	 */
	public final void setSegmentCount(String totalCount) {
		this.totalCount = totalCount;
	}

	/** Index of the next segment to fetch. */
	public final String getCurrentNum() {
		return currentNum;
	}

	public final String getDownloadedIndex() {
		return currentNum;
	}

	public final String getProgress() {
		return progress;
	}

	/**
	 * Writes the progress field that getProgress reads.
	 */
	public final void setPercent(String progress) {
		this.progress = progress;
	}

	public final String getTime() {
		return time;
	}

	public final String getStandby1() {
		return standby1;
	}

	public final String getStandby2() {
		return standby2;
	}

	public final String getStandby3() {
		return standby3;
	}

	public final void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public final String getPlaylistPath() {
		return downloadUrl;
	}
}

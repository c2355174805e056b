/*
 * Holds one video of a lecture's play list as an id, a title and an episode number, all set once
 * by the constructor and read through plain getters.
 */
package com.caltelor.appclient.model;

/** A video of a lecture (VideoListResponse). */
public final class PlayListItem {

	private String id;
	private String title;
	private String episode;

	public PlayListItem(String id, String title, String episode) {
		this.id = id;
		this.title = title;
		this.episode = episode;
	}

	public final String getId() {
		return id;
	}

	public final String getTitle() {
		return title;
	}

	public final String getEpisode() {
		return episode;
	}
}

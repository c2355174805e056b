package com.caltelor.appclient.model;

/** A famous teacher (TeacherListResponse). */
public final class TeacherInfo {

	private String id;
	private String name;
	private String title;
	private String desc;
	private String avatar;
	private String intro;

	public TeacherInfo() {
	}

	public TeacherInfo(String id, String name, String title, String desc, String avatar, String intro) {
		this.id = id;
		this.name = name;
		this.title = title;
		this.desc = desc;
		this.avatar = avatar;
		this.intro = intro;
	}

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return title;
	}

	/** The description; a JSON array sent as text is shown without its quotes and brackets. */
	public final String getContent() {
		return desc;
	}

	public final String getAvatarUrl() {
		return avatar;
	}

	public final String getHeadImageUrl() {
		return avatar;
	}
}

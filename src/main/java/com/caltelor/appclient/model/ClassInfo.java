/*
 * There are no setters. Several getters return the same field: getId and getPackId give packId;
 * getName, getPackName and getTitle give packName; getTeacher, getSubtitle and getSubject give
 * teacher; getTagline, getGrade and getLevel give teacherTitle; getRatingCount and getCommentCount
 * give rating.
 */
package com.caltelor.appclient.model;

/**
 * A course pack, one element of a pack list (PackListResponse). The three adapters that share the
 * row layout read the same fields under different getter names.
 */
public final class ClassInfo {

	private String packId;
	private String packName;
	private String period;
	private String courseCount;
	private String teacher;
	private String teacherTitle;
	private String price;
	private String image;
	private String rating;
	private String recommend;

	/**
	 * All ten arguments are Strings, so a swapped pair still compiles but comes back through the
	 * wrong getters.
	 */
	public ClassInfo(String packId, String packName, String period, String courseCount, String teacher,
			String teacherTitle, String price, String image, String rating, String recommend) {
		this.packId = packId;
		this.packName = packName;
		this.period = period;
		this.courseCount = courseCount;
		this.teacher = teacher;
		this.teacherTitle = teacherTitle;
		this.price = price;
		this.image = image;
		this.rating = rating;
		this.recommend = recommend;
	}

	public final String getId() {
		return packId;
	}

	public final String getPackId() {
		return packId;
	}

	public final String getPackName() {
		return packName;
	}

	public final String getName() {
		return packName;
	}

	public final String getTitle() {
		return packName;
	}

	public final String getPeriod() {
		return period;
	}

	public final String getLessonCount() {
		return courseCount;
	}

	public final String getLectureCount() {
		return courseCount;
	}

	public final String getTeacher() {
		return teacher;
	}

	public final String getSubtitle() {
		return teacher;
	}

	public final String getSubject() {
		return teacher;
	}

	public final String getTagline() {
		return teacherTitle;
	}

	public final String getGrade() {
		return teacherTitle;
	}

	public final String getLevel() {
		return teacherTitle;
	}

	public final String getRatingCount() {
		return rating;
	}

	public final String getCommentCount() {
		return rating;
	}

	public final String getRecommendCount() {
		return recommend;
	}

	public final String getImageUrl() {
		return image;
	}
}

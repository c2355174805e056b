/*
 * Holds one lecture row of a pack as eight strings set once by the constructor. Several getters
 * return the same field under two names: getLessonNumber and getLectureNumber both give the order,
 * and getTeacher and getDetail both give the teacher.
 */
package com.caltelor.appclient.model;

/** A lecture of a pack (CourseListResponse). */
public final class CourseSummary {

	private String courseId;
	private String courseName;
	private String order;
	private String teacher;
	private String duration;
	private String introduction;
	private String coursePeriod;
	private String progress;

	public CourseSummary(String courseId, String courseName, String order, String teacher, String duration,
			String introduction, String coursePeriod, String progress) {
		this.courseId = courseId;
		this.courseName = courseName;
		this.order = order;
		this.teacher = teacher;
		this.duration = duration;
		this.introduction = introduction;
		this.coursePeriod = coursePeriod;
		this.progress = progress;
	}

	public final String getCourseId() {
		return courseId;
	}

	public final String getTitle() {
		return courseName;
	}

	public final String getLessonNumber() {
		return order;
	}

	public final String getLectureNumber() {
		return order;
	}

	public final String getTeacher() {
		return teacher;
	}

	/**
	 * Returns the teacher, the same value as getTeacher, for screens that show it as the row's
	 * detail.
	 */
	public final String getDetail() {
		return teacher;
	}

	public final String getDuration() {
		return duration;
	}

	public final String getProgress() {
		return progress;
	}

	/**
	 * Returns the introduction text, not the name.
	 */
	public final String getDescription() {
		return introduction;
	}

	/** The course period, used downstream as the course type. */
	public final String getCourseName() {
		return coursePeriod;
	}
}

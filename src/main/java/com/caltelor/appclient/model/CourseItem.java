package com.caltelor.appclient.model;

/** A recently studied course (RecentCoursesResponse). */
public final class CourseItem {

	private String grade;
	private String subjectId;
	private String name;
	private String times;
	private String studySpeed;
	private String packId;
	private String courseId;
	private String period;

	public CourseItem() {
	}

	public CourseItem(String grade, String subjectId, String name, String times, String studySpeed,
			String packId, String courseId, String period) {
		this.grade = grade;
		this.subjectId = subjectId;
		this.name = name;
		this.times = times;
		this.studySpeed = studySpeed;
		this.packId = packId;
		this.courseId = courseId;
		this.period = period;
	}

	/** One grade code or a comma list of them. */
	public final String getGrades() {
		return grade;
	}

	public final String getSubject() {
		return subjectId;
	}

	/** The course name, shown as the row subtitle. */
	public final String getId() {
		return name;
	}

	/** Seconds studied. */
	public final String getDuration() {
		return times;
	}

	/** A fraction such as "0.35". */
	public final String getProgress() {
		return studySpeed;
	}

	public final String getCourseId() {
		return courseId;
	}

	public final String getPackId() {
		return packId;
	}

	/** The course period, used downstream as the course type. */
	public final String getName() {
		return period;
	}
}

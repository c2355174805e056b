package com.caltelor.appclient.model;

/** One membership of the logged-in user, taken from the parallel comma lists of the login reply (or of the profile after a card is activated). */
public final class ClassItem {

	private String memberInfo;
	private String memberExpTime;
	private String memberPeriod;
	private String memberSubjectId;

	public ClassItem(String memberInfo, String memberExpTime, String memberPeriod, String memberSubjectId) {
		this.memberInfo = memberInfo;
		this.memberExpTime = memberExpTime;
		this.memberPeriod = memberPeriod;
		this.memberSubjectId = memberSubjectId;
	}

	/** The member period code ("1021" ... "1024"). */
	public final String getCourseCode() {
		return memberPeriod;
	}

	/** The expiry time, a number. */
	public final String getSortValue() {
		return memberExpTime;
	}
}

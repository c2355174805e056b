/*
 * Carries fourteen profile strings that are fixed at construction, and several getters hand them
 * out under other names. Along with the mapping the class comment gives, getName returns the login
 * account, getIdNumber returns dezhiAccount and getSex returns sexual. The three member fields are
 * the comma lists that ClassItem rows are split from.
 */
package com.caltelor.appclient.model;

/**
 * The user's profile (ProfileResponse). The editable fields read back what the save sends:
 * 学校 goes out as nickname, 班级 as namecn, 邮箱 as qq.
 */
public final class ProfileInfo {

	private String account;
	private String nickname;
	private String nameCn;
	private String sexual;
	private String birthday;
	private String grade;
	private String area;
	private String school;
	private String mobile;
	private String qq;
	private String memberInfo;
	private String memberExpTime;
	private String memberPeriod;
	private String dezhiAccount;

	public ProfileInfo(String account, String nickname, String nameCn, String sexual, String birthday,
			String grade, String area, String school, String mobile, String qq, String memberInfo,
			String memberExpTime, String memberPeriod, String dezhiAccount) {
		this.account = account;
		this.nickname = nickname;
		this.nameCn = nameCn;
		this.sexual = sexual;
		this.birthday = birthday;
		this.grade = grade;
		this.area = area;
		this.school = school;
		this.mobile = mobile;
		this.qq = qq;
		this.memberInfo = memberInfo;
		this.memberExpTime = memberExpTime;
		this.memberPeriod = memberPeriod;
		this.dezhiAccount = dezhiAccount;
	}

	/**
	 * A comma list parallel to getMemberExpTime and getMemberPeriod; the same position in each
	 * list describes one membership.
	 */
	public final String getMemberInfo() {
		return memberInfo;
	}

	public final String getMemberExpTime() {
		return memberExpTime;
	}

	public final String getMemberPeriod() {
		return memberPeriod;
	}

	public final String getSex() {
		return sexual;
	}

	public final String getBirthday() {
		return birthday;
	}

	/** A grade code. */
	public final String getGrade() {
		return grade;
	}

	public final String getPhone() {
		return mobile;
	}

	/**
	 * Returns nickname, not the school field, so a saved school reads back as it was sent.
	 */
	public final String getSchool() {
		return nickname;
	}

	public final String getClassName() {
		return nameCn;
	}

	public final String getEmail() {
		return qq;
	}

	/**
	 * Returns the login account, not a personal name.
	 */
	public final String getName() {
		return account;
	}

	/**
	 * Returns the dezhiAccount field.
	 */
	public final String getIdNumber() {
		return dezhiAccount;
	}
}

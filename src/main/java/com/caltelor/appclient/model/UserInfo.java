/*
 * Holds the account, password, grade level and phone of a newly registered user, all set by the
 * constructor. Only the account, password and level are read back.
 */
package com.caltelor.appclient.model;

/** The account just registered. */
public final class UserInfo {

	private String account;
	private String password;
	private String level;
	private String phone;

	public UserInfo(String account, String password, String level, String phone) {
		this.account = account;
		this.password = password;
		this.level = level;
		this.phone = phone;
	}

	public final String getAccount() {
		return account;
	}

	public final String getPassword() {
		return password;
	}

	/** A grade code. */
	public final String getLevel() {
		return level;
	}
}

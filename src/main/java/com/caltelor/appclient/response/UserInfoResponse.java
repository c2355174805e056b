/*
 * Parses the user-info reply: the head gives the status and message, and on status "100" the body
 * fills nine fields and also sets the static AppConfig.videoIp. Callers must call parse before
 * reading the getters.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.error.AppConfig;

public final class UserInfoResponse {

	private String message;

	private String version;
	private String account;
	private String userId;
	private String phoneValid;
	private String memberInfo;
	private String memberExpTime;
	private String memberPeriod;
	private String memberSubjectId;
	private String avatar;

	public final String getMessage() {
		return message;
	}

	public final boolean parse(String resultJsonString) {
		if (TextUtils.isEmpty(resultJsonString)) {
			return false;
		}

		try {
			JSONObject o = new JSONObject(resultJsonString);
			JSONObject headObject = o.getJSONObject("head");
			String statusCode = headObject.getString("statuscode");
			message = headObject.getString("message");

			// Fields are assigned one by one, so a key missing midway leaves the earlier fields
			// overwritten and the later ones unchanged, while parse returns false.
			if (statusCode.equals("100")) {
				JSONObject bodyObject = o.getJSONObject("body");
				version = bodyObject.getString("version");
				account = bodyObject.getString("account");
				userId = bodyObject.getString("userid");
				phoneValid = bodyObject.getString("phonevalid");
				memberInfo = bodyObject.getString("memberinfo");
				memberExpTime = bodyObject.getString("memberexptime");
				memberPeriod = bodyObject.getString("memberperiod");
				memberSubjectId = bodyObject.getString("membersubjectid");
				avatar = bodyObject.getString("avatar");
				// This value is read last and written to static state shared outside this object,
				// so it changes only when every earlier body key was present.
				AppConfig.videoIp = bodyObject.getString("videoip");
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * The getters return null until a successful parse.
	 */
	public final String getUserId() {
		return userId;
	}

	public final String getPhoneValid() {
		return phoneValid;
	}

	public final String getMemberInfo() {
		return memberInfo;
	}

	public final String getMemberExpTime() {
		return memberExpTime;
	}

	public final String getMemberPeriod() {
		return memberPeriod;
	}

	public final String getMemberSubjectId() {
		return memberSubjectId;
	}

	public final String getAvatar() {
		return avatar;
	}
}

/*
 * Parses a profile reply: after reading the head status and message, it builds one ProfileInfo
 * from fourteen body strings, which getProfile returns.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.model.ProfileInfo;

public final class ProfileResponse {

	private ProfileInfo profile;
	private String message;

	public final ProfileInfo getProfile() {
		return profile;
	}

	public final boolean parse(String jsonData) {
		if (TextUtils.isEmpty(jsonData)) {
			return false;
		}

		try {
			JSONObject o = new JSONObject(jsonData);
			JSONObject head = o.getJSONObject("head");
			String statusCode = head.getString("statuscode");
			message = head.getString("message");

			// Any status other than "100" returns false, with the message already set.
			if (statusCode.equals("100")) {
				// has is true even when the body is a JSON null; getJSONObject then throws and
				// parse returns false. With no body key at all, parse returns true and profile
				// stays as before, which is null on a fresh object.
				if (o.has("body")) {
					JSONObject bodyObject = o.getJSONObject("body");
					profile = new ProfileInfo(bodyObject.getString("account"),
							bodyObject.getString("nickname"),
							bodyObject.getString("namecn"),
							bodyObject.getString("sexual"),
							bodyObject.getString("birthday"),
							bodyObject.getString("grade"),
							bodyObject.getString("area"),
							bodyObject.getString("school"),
							bodyObject.getString("mobile"),
							bodyObject.getString("qq"),
							bodyObject.getString("memberinfo"),
							bodyObject.getString("memberexptime"),
							bodyObject.getString("memberperiod"),
							bodyObject.getString("dezhiaccount"));
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public final String getMessage() {
		return message;
	}
}

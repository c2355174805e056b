/*
 * Parses a reply whose body carries a single userid string, stored when the head status is "100".
 * The head message is kept for getMessage.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdResponse {

	private String userId;
	private String message;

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

			if (statusCode.equals("100")) {
				// A missing body or userid key throws and parse returns false, though message is
				// already set by then.
				JSONObject bodyObject = o.getJSONObject("body");
				userId = bodyObject.getString("userid");
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
}

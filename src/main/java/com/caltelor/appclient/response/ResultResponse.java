/*
 * Reads only the head of a reply: parse stores its message and returns true only when the status
 * code is the string "100".
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultResponse {

	private String message;

	public final String getMessage() {
		return message;
	}
	
	public final boolean parse(String resultJsonString) {
		// Null or empty input returns false and leaves message unchanged.
		if (TextUtils.isEmpty(resultJsonString)) {
			return false;
		}

		try {
			JSONObject o = new JSONObject(resultJsonString);
			JSONObject headObject = o.getJSONObject("head");
			String statusCode = headObject.getString("statuscode");
			message = headObject.getString("message");

			if (statusCode.equals("100"))
				return true;

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
}

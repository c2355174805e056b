/*
 * Checks only the head of a reply: the message is kept for getMessage, and parse succeeds only on
 * status "100". The body is never read.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse {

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

			// A malformed reply or a missing head key lands in the catch and also returns false.
			if (statusCode.equals("100"))
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
}

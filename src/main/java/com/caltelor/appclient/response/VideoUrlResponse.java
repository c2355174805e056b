/*
 * Parses a video-address reply: on status "100", the body's vurl and vtime strings are stored for
 * the getters.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoUrlResponse {

	/**
	 * Fields start empty, so before a successful parse the getters return empty text rather than
	 * null.
	 */
	private String videoUrl = "";
	private String videoTime = "";
	private String message = "";

	public final String getVideoTime() {
		return videoTime;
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
				// A missing body or vurl key leaves both fields unchanged. A missing vtime leaves
				// videoUrl already updated. parse returns false in every one of these cases.
				JSONObject bodyObject = o.getJSONObject("body");
				videoUrl = bodyObject.getString("vurl");
				videoTime = bodyObject.getString("vtime");
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public final String getVideoUrl() {
		return videoUrl;
	}

	public final String getMessage() {
		return message;
	}
}

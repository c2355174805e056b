/*
 * Parses a version-check reply: on head status "100", the body's version and download strings are
 * stored for getVersion and getDownloadUrl.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionResponse {

	private String version;
	private String downloadUrl;
	private String message;

	public final String getVersion() {
		return version;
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
				// A missing body, version or download key throws, so parse returns false. If only
				// download was absent, version has already been overwritten.
				JSONObject bodyObject = o.getJSONObject("body");
				version = bodyObject.getString("version");
				downloadUrl = bodyObject.getString("download");
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}
}

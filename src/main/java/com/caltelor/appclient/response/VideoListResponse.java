/*
 * Parses a video-list reply: after checking the head status, it builds a PlayListItem from each
 * body element's videoid, videoname and sort strings.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.model.PlayListItem;

public final class VideoListResponse {

	private String message;
	private List videos = new ArrayList();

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

			// Only "100" succeeds. Otherwise videos keeps its previous list, and getMessage gives
			// the server text.
			if (statusCode.equals("100")) {
				JSONArray bodyArray = o.getJSONArray("body");
				// A fresh list is made for each success. Elements are added in array order, and a
				// missing key stops the loop with the earlier items kept.
				videos = new ArrayList();
				if (bodyArray.length() != 0) {
					for (int i = 0; i < bodyArray.length(); i++) {
						JSONObject obj = (JSONObject) bodyArray.get(i);
						PlayListItem item = new PlayListItem(
								obj.getString("videoid"),
								obj.getString("videoname"),
								obj.getString("sort"));

						videos.add(item);
					}
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public final List getVideos() {
		return videos;
	}
}

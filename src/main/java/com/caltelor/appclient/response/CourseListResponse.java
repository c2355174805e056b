/*
 * Parses a course-list reply: the head gives a status code and a message, and on success each body
 * array element becomes a CourseSummary that getCourses returns.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.model.CourseSummary;

public final class CourseListResponse {

	private String message;
	private List courses = new ArrayList();

	public final String getMessage() {
		return message;
	}

	public final boolean parse(String resultJsonString) {
		if (TextUtils.isEmpty(resultJsonString)) {
			return false;
		}

		try {
			// Malformed text, a missing head or a missing head key throws JSONException, which is
			// caught below, so parse returns false.
			JSONObject o = new JSONObject(resultJsonString);
			JSONObject headObject = o.getJSONObject("head");
			String statusCode = headObject.getString("statuscode");
			message = headObject.getString("message");

			// Only the string "100" counts as success. The message is already stored, so callers
			// can show it on failure too.
			if (statusCode.equals("100")) {
				JSONArray bodyArray = o.getJSONArray("body");
				// The list is replaced before the loop. If an element lacks a key, the new list
				// keeps only the entries added before it.
				courses = new ArrayList();
				if (bodyArray.length() != 0) {
					for (int i = 0; i < bodyArray.length(); i++) {
						JSONObject obj = (JSONObject) bodyArray.get(i);
						CourseSummary summary = new CourseSummary(
								obj.getString("courseid"),
								obj.getString("coursename"),
								obj.getString("order"),
								obj.getString("teacher"),
								obj.getString("duration"),
								obj.getString("introduction"),
								obj.getString("courseperiod"), "");

						courses.add(summary);
					}
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public final List getCourses() {
		return courses;
	}
}

/*
 * Parses a recent-courses reply into CourseItem objects, one per body array element. The head
 * message also signals the no-courses case.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.model.CourseItem;

public final class RecentCoursesResponse {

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
			JSONObject o = new JSONObject(resultJsonString);
			JSONObject headObject = o.getJSONObject("head");
			String statusCode = headObject.getString("statuscode");
			message = headObject.getString("message");

			if (statusCode.equals("100")) {
				// Status "100" with this fixed message is treated as failure before the body is
				// read, so courses keeps its previous list, which is empty on a fresh object.
				if (message.equals("没有近期学习课程")) {
					return false;
				}

				JSONArray bodyArray = o.getJSONArray("body");
				// A new list is made for each successful parse. An element missing any of the
				// eight keys throws, leaving only the items added before it.
				courses = new ArrayList();
				if (bodyArray.length() != 0) {
					for (int i = 0; i < bodyArray.length(); i++) {
						JSONObject obj = (JSONObject) bodyArray.get(i);
						CourseItem item = new CourseItem(
								obj.getString("course_grade"),
								obj.getString("course_subjectId"),
								obj.getString("course_name"),
								obj.getString("times"),
								obj.getString("studyspeed"),
								obj.getString("pack_id"),
								obj.getString("courseid"),
								obj.getString("course_period"));

						courses.add(item);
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

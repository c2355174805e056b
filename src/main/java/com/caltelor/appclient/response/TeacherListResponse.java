/*
 * Parses a teacher reply whose body is an object of nested objects rather than an array. Each key
 * and its nested object become one TeacherInfo, gathered for getTeachers.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.model.TeacherInfo;

public final class TeacherListResponse {

	private String message;
	private List teachers = new ArrayList();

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
				JSONObject bodyObject = o.getJSONObject("body");
				// names() is null when the body object has no keys
				JSONArray keyArray = bodyObject.names();
				// The list is reset on each successful status, so an empty body yields an empty
				// list and parse returns true.
				teachers = new ArrayList();
				if (keyArray != null && keyArray.length() != 0) {
					for (int i = 0; i < keyArray.length(); i++) {
						// Each value must be an object with name, title, desc, avatar and intro
						// keys. Otherwise JSONException ends the loop and parse returns false,
						// leaving a partly filled list.
						JSONObject teacherObject = bodyObject.getJSONObject(keyArray
								.getString(i));
						TeacherInfo info = new TeacherInfo(
								keyArray.getString(i), teacherObject.getString("name"),
								teacherObject.getString("title"), teacherObject.getString("desc"),
								teacherObject.getString("avatar"), teacherObject.getString("intro"));

						teachers.add(info);
					}
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public final List getTeachers() {
		return teachers;
	}
}

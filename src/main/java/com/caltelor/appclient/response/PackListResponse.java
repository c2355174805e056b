/*
 * Parses a pack-list reply: the head gives the status and message, and on status "100" each body
 * array element becomes a ClassInfo built from ten strings, held for getPacks.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.caltelor.appclient.model.ClassInfo;

public final class PackListResponse {

	private String message;
	private List packs = new ArrayList();
	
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
			// The message is stored before the status check, so getMessage keeps the server text
			// even when parse returns false.
			message = headObject.getString("message");

			if (statusCode.equals("100")) {
				JSONArray bodyArray = o.getJSONArray("body");
				packs = new ArrayList();
				if (bodyArray.length() != 0) {
					for (int i = 0; i < bodyArray.length(); i++) {
						// Each element must be an object holding all ten keys. A missing key ends
						// the loop through JSONException, leaving packs with only the earlier
						// elements.
						JSONObject obj = (JSONObject) bodyArray.get(i);
						ClassInfo info = new ClassInfo(
								obj.getString("packid"),
								obj.getString("packname"),
								obj.getString("period"),
								obj.getString("coursecount"),
								obj.getString("teacher"),
								obj.getString("teachertitle"),
								obj.getString("price"),
								obj.getString("image"),
								obj.getString("rating"),
								obj.getString("recommend"));

						packs.add(info);
					}
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
    
    public final List getPacks() {
		return packs;
	}
}

/*
 * Parses a membership reply: it stores the head message and, on status "100", the three member
 * strings from the body object, which the getters then read.
 */
package com.caltelor.appclient.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MembershipResponse {

	private String message;
	private String memberInfo;
	private String memberExpTime;
	private String memberPeriod;
	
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
				// isNull is true for a missing key or a JSON null. Such a reply still succeeds and
				// leaves the member fields unchanged, which is null on a fresh object.
				if (!o.isNull("body")) {
					JSONObject bodyObject = o.getJSONObject("body");
					memberInfo = bodyObject.getString("memberinfo");
					memberExpTime = bodyObject.getString("memberexptime");
					memberPeriod = bodyObject.getString("memberperiod");
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
    
    public final String getMemberInfo() {
		return memberInfo;
	}
   
    public final String getMemberExpTime() {
		return memberExpTime;
	}
    
    public final String getMemberPeriod() {
		return memberPeriod;
	}
}

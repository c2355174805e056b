/*
 * Carries out the request started by ApiRequester2.startPrimaryRequest. doInBackground sends the
 * POST and returns a status code. onPostExecute turns that code into at most one callback on the
 * main thread: onSuccess with the body for 0, onError with the code otherwise.
 */
package com.caltelor.appclient.activity.clas;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

import com.caltelor.appclient.http.HttpRequester;

final class PrimaryRequestTask extends AsyncTask<Void, Void, Integer> {
	final ApiRequester2 owner;

	private final ApiRequestCallback callback;
	private final TreeMap params;
	/**
	 * Set on the worker thread. The value is read in onPostExecute, which AsyncTask runs after
	 * doInBackground finishes.
	 */
	String result = null;

	PrimaryRequestTask(ApiRequester2 requester, TreeMap params,
			ApiRequestCallback callback) {
		super();
		this.owner = requester;
		this.params = params;
		this.callback = callback;
	}

	/**
	 * Each failure returns early with its own code: 513 if the POST cannot be built, the
	 * requester's status when execute returns false, 514 or 515 while executing, and 516 or 517
	 * while reading. Every return after the POST is built shuts the requester down first. Null
	 * params give 256 without any network call.
	 */
	private Integer requestApi() {
		int responseStatus;
		if (params != null) {
			HttpRequester request = new HttpRequester();
			try {
				request.post("http://api.eduapp.example/api/android/", params);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				responseStatus = 513;
				return responseStatus;
			}
			try {
				if (!request.execute()) {
					responseStatus = request.getStatusCode();
					request.shutdown();
					return responseStatus;
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				responseStatus = 514;
				request.shutdown();
				return responseStatus;
			} catch (IOException e) {
				e.printStackTrace();
				responseStatus = 515;
				request.shutdown();
				return responseStatus;
			}
			try {
				this.result = request.getResponseBody();
			} catch (ParseException e) {
				e.printStackTrace();
				responseStatus = 516;
				request.shutdown();
				return responseStatus;
			} catch (IOException e) {
				e.printStackTrace();
				responseStatus = 517;
				request.shutdown();
				return responseStatus;
			}
			request.shutdown();
			// A successful exchange with an empty or null body still reports 261, so callers never
			// get empty success data.
			responseStatus = TextUtils.isEmpty(this.result) ? 261 : 0;
		} else {
			responseStatus = 256;
		}
		return responseStatus;
	}

	protected final Integer doInBackground(Void[] paras) {
		return requestApi();
	}

	/**
	 * If callback is null, neither outcome is delivered.
	 */
	protected final void onPostExecute(Integer responseStatus) {
		if (responseStatus.intValue() == 0) {
			if (this.callback != null)
				this.callback.onSuccess(this.result);
		} else if (this.callback != null) {
			this.callback.onError(responseStatus);
		}
		super.onPostExecute(responseStatus);
	}

}

/*
 * Sends one form POST on an AsyncTask worker thread and reports the result on the main thread
 * through an ApiRequestCallback. requestApi turns each way the request can fail into its own
 * integer code and keeps the response body in result. onPostExecute then calls onSuccess when the
 * code is 0 and onError for any other code. Each instance runs a single request, because an
 * AsyncTask can be executed only once.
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

/**
 * Same request flow as PrimaryRequestTask: posts the params in the background and delivers the body
 * or a status code on the main thread.
 */
final class AddCourseRequestTask extends AsyncTask<Void, Void, Integer> {
	final ApiRequester2 owner;

	private final ApiRequestCallback callback;
	private final TreeMap params;
	/**
	 * Set by requestApi on the worker thread and read by onPostExecute only after doInBackground
	 * has returned, so the two threads never use it at the same time.
	 */
	String result = null;

	AddCourseRequestTask(ApiRequester2 requester, TreeMap requestParams,
			ApiRequestCallback callback) {
		super();
		this.owner = requester;
		this.params = requestParams;
		this.callback = callback;
	}

	/**
	 * Returns 256 when params is null and nothing is sent, and 513 when the POST cannot be built.
	 * When execute reports false it returns the requester's own status code. It returns 514 or 515
	 * for a protocol or I/O failure while executing, 516 or 517 while reading the body, 261 for an
	 * empty body, and 0 otherwise.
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
			// An empty or null body counts as a failure, so onSuccess never receives an empty
			// string or null.
			responseStatus = TextUtils.isEmpty(this.result) ? 261 : 0;
		} else {
			responseStatus = 256;
		}
		return Integer.valueOf(responseStatus);
	}

	protected final Integer doInBackground(Void[] args) {
		return requestApi();
	}

	/**
	 * With a null callback the result is dropped without any notice.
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

/*
 * Posts the signed parameters over HTTP on a background thread and passes the outcome to a
 * ResultCallback on the UI thread. request() returns 0 on success, keeping the body in result, or
 * a nonzero code: the HTTP status when execute reports failure, a fixed code per exception type,
 * 261 for an empty body, or 256 for null parameters. onPostExecute routes 0 to onSuccess and any
 * other code to onError, skipping both when the callback is null.
 */
package com.caltelor.appclient.activity.login;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.caltelor.appclient.http.HttpRequester;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

final class RequestTask extends AsyncTask {
	/**
	 * Written by request() on the background thread and read in onPostExecute, which AsyncTask
	 * runs only after doInBackground has returned.
	 */
	String result = null;
	final RequestSender sender;
	private final TreeMap params;
	private final ResultCallback callback;

	RequestTask(RequestSender sender, TreeMap params,
			ResultCallback callback) {
		this.sender = sender;
		this.params = params;
		this.callback = callback;
	}

	private Integer request() {
		if (this.params != null) {
			Integer code = Integer.valueOf(0);
			HttpRequester http = new HttpRequester();
			try {
				http.post("http://api.service.example/api/android/", params);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				code = Integer.valueOf(513);
				return code;
			}
			try {
				if (!http.execute()) {
					code = Integer.valueOf(http.getStatusCode());
					http.shutdown();
					return code;
				}
			} catch (ClientProtocolException e1) {
				e1.printStackTrace();
				code = Integer.valueOf(514);
				http.shutdown();
				return code;
			} catch (IOException e1) {
				e1.printStackTrace();
				code = Integer.valueOf(515);
				http.shutdown();
				return code;
			}
			try {
				result = http.getResponseBody();
			} catch (ParseException e1) {
				e1.printStackTrace();
				code = Integer.valueOf(516);
				http.shutdown();
				return code;
			} catch (IOException e1) {
				e1.printStackTrace();
				code = Integer.valueOf(517);
				http.shutdown();
				return code;
			}
			http.shutdown();
			// An empty or null body turns an otherwise successful request into code 261, so
			// onSuccess never receives an empty string.
			if (TextUtils.isEmpty(result))
				return Integer.valueOf(261);
			return code;
		}
		
		// Null parameters never reach the network and yield 256.
		return Integer.valueOf(256);
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return request();
	}

	@Override
	protected final void onPostExecute(Object value) {
		Integer code = (Integer) value;
		if (code.intValue() == 0) {
			if (this.callback != null) {
				this.callback.onSuccess(this.result);
			}
		} else if (this.callback != null) {
			this.callback.onError(code);
		}
		super.onPostExecute(code);
	}
}

/*
 * Posts a parameter map to the API on an AsyncTask background thread and reports the outcome on
 * the UI thread. request creates an HttpRequester, executes it and reduces every path to one
 * Integer: 0 when a nonempty body was read, otherwise a fixed code or the HTTP status.
 * onPostExecute sends 0 to onSuccess with responseBody and any other value to onFailure.
 * responseBody is written in the background and read in onPostExecute, which AsyncTask runs after
 * doInBackground returns.
 */
package com.caltelor.appclient.activity.personal;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

import com.caltelor.appclient.http.HttpRequester;

final class CardRequestTask
		extends
			AsyncTask {

	final CardRequestSender sender;
	private final TreeMap params;
	private final CardRequestCallback callback;
	/**
	 * Assigned only inside request, so it stays null on every path that returns before the body is
	 * read.
	 */
	String responseBody;

	CardRequestTask(CardRequestSender cardrequestsender, TreeMap treemap,
			CardRequestCallback cardrequestcallback) {
		super();
		responseBody = null;
		sender = cardrequestsender;
		params = treemap;
		callback = cardrequestcallback;
	}

	/**
	 * Returns 256 for a null map, 513 to 517 for the caught exceptions, the HTTP status when
	 * execute reports failure, 261 for an empty body and 0 otherwise.
	 */
	private Integer request() {
		HttpRequester httprequester;
		if (params == null)
			return Integer.valueOf(256);
		httprequester = new HttpRequester();
		try {
			httprequester.post("http://api.learning.example/api/android/", params);
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
			return Integer.valueOf(513);
		}
		boolean succeeded;
		try {
			succeeded = httprequester.execute();
		} catch (ClientProtocolException clientprotocolexception) {
			clientprotocolexception.printStackTrace();
			httprequester.shutdown();
			return Integer.valueOf(514);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			httprequester.shutdown();
			return Integer.valueOf(515);
		}
		// The status code itself becomes the result, so a status such as 404 reaches onFailure
		// unchanged.
		if (!succeeded) {
			Integer status = Integer.valueOf(httprequester.getStatusCode());
			httprequester.shutdown();
			return status;
		}
		try {
			responseBody = httprequester.getResponseBody();
		} catch (ParseException parseexception) {
			parseexception.printStackTrace();
			httprequester.shutdown();
			return Integer.valueOf(516);
		} catch (IOException ioexception1) {
			ioexception1.printStackTrace();
			httprequester.shutdown();
			return Integer.valueOf(517);
		}
		httprequester.shutdown();
		// TextUtils.isEmpty treats both null and zero-length bodies as empty, so either one gives
		// 261.
		return Integer.valueOf(!TextUtils.isEmpty(responseBody) ? 0 : 261);
	}

	protected final Object doInBackground(Object aobj[]) {
		return request();
	}

	protected final void onPostExecute(Object obj) {
		Integer integer = (Integer) obj;
		// With a null callback the result is dropped, but the request has still been sent.
		if (integer.intValue() == 0) {
			if (callback != null)
				callback.onSuccess(responseBody);
		} else if (callback != null)
			callback.onFailure(integer);
		super.onPostExecute(integer);
	}
}

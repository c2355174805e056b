/*
 * Runs a form POST of the given parameters on a background thread and reports the outcome to a
 * ResultCallback on the UI thread. doRequest turns each stage into an integer code, with 0 meaning
 * success: 256 when params is null, 513 to 517 for the different exceptions, the requester's HTTP
 * status when execute returns false, and 261 for an empty body. onPostExecute routes 0 to
 * onSuccess with the stored body and every other code to onError. The response field is the shared
 * state: it is written on the worker thread and read afterwards on the UI thread.
 */
package com.caltelor.appclient.activity.clas;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.caltelor.appclient.http.HttpRequester;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

final class ApiTask extends AsyncTask {
	final ApiRequester owner;
	private final TreeMap<String,String> params;
	private final ResultCallback callback;
	
	ApiTask(ApiRequester requester, TreeMap<String,String> sortedParam, ResultCallback callback){
		owner=requester;
		this.params=sortedParam;
		this.callback=callback;
	}
	
	
	/**
	 * Set only after a successful execute; on every earlier return it stays null, and onSuccess is
	 * called only when it is non-empty.
	 */
	String response=null;
	
	private Integer doRequest(){
		
		if(this.params!=null){
			HttpRequester httpRequester = new HttpRequester();
			try {
				httpRequester.post("http://api.courses.example/api/android/",params);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return 513;
			}
			try {
				boolean executeStatus = httpRequester.execute();
		         if (executeStatus == true) {
		        	
		          } else {
		        	int statusCode = httpRequester.getStatusCode();
		         	httpRequester.shutdown();
		         	return statusCode;
		          }
			} catch (ClientProtocolException e) {
				e.printStackTrace();            
				httpRequester.shutdown();
				return 514;
			} catch (IOException e) {
				e.printStackTrace();
				httpRequester.shutdown();
				return 515;
			}
			try {
				response=httpRequester.getResponseBody();
			} catch (ParseException e) {
				e.printStackTrace();
				httpRequester.shutdown();
				return 516;
			} catch (IOException e) {
				e.printStackTrace();
				httpRequester.shutdown();
				return 517;
			}		
			httpRequester.shutdown();
			// A null or empty body still fails, with code 261, even though the HTTP exchange
			// itself succeeded.
			if(TextUtils.isEmpty(response)){
				return 261;
			}else{				
				return 0;
			}
		}else{
      		return 256;
		}
	}

	@Override
    protected final Object doInBackground(Object... args) {
		return doRequest();
	}
	
    @Override
    protected final void onPostExecute(Object result)
    {	
    	Integer statusCode=(Integer)result;
    	// The cast result is a boxed Integer; comparing it with the int literal unboxes it, so
    	// this compares values, not references.
    	if(statusCode==0){
    		if(this.callback!=null)
    		   this.callback.onSuccess(response);
    		   
    	}else{
    		if(this.callback!=null)
         	   this.callback.onError(statusCode);
    	}
    	super.onPostExecute(result);
    }

}

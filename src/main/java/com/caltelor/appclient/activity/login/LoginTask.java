/*
 * Performs the login POST in the background and reports the outcome on the UI thread. doRequest
 * returns 0 only when execute succeeds and a non-empty body was read into responseBody; every
 * other path returns a nonzero code. onPostExecute passes 0 to onSuccess with the body and any
 * other code to onError. Once execute has been called, the HttpRequester is shut down on every
 * path.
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

final class LoginTask extends AsyncTask
{
    private final TreeMap params;
    private final LoginCallback callback;
    /**
     * Written by doRequest on the background thread and read in onPostExecute, which AsyncTask
     * runs after doInBackground returns.
     */
    String responseBody;
    final LoginRequester requester;

    LoginTask(LoginRequester requester, TreeMap params, LoginCallback callback) {

        responseBody = null;
        this.requester = requester;
        this.callback = callback;
        this.params = params;
    }

    private Integer doRequest()
    {
        Integer ret = Integer.valueOf(0);
        // A null parameter map skips the network entirely and yields 256.
        if (params != null)
        {
            HttpRequester httpRequester = new HttpRequester();
            
            try
            {
            		// 构造请求参数
            	    httpRequester.preparePost("http://api.learning-app.example/api/android/", params);
            }
            catch (UnsupportedEncodingException unsupportedencodingexception)
            {
                unsupportedencodingexception.printStackTrace();
                // An encoding failure while building the POST returns 513 before execute is ever
                // called.
                return Integer.valueOf(513);
            }
    
            // ClientProtocolException is a subclass of IOException, so it must be caught first;
            // this order gives 514 for protocol errors and 515 for other I/O errors.
            try
            {
                // 发送登陆请求
                boolean isSuccess = httpRequester.execute();
                if (isSuccess)
                {
                	   try
                	   {
	                     // 获取响应数据
	                     responseBody = httpRequester.readResponseWithCookies();
                	   }
                 catch (ParseException parseexception)
                 {
                     parseexception.printStackTrace();
                     httpRequester.shutdown();
                     // A failure while reading the body gives 516 for a parse error or 517 for an
                     // I/O error; responseBody may stay null.
                     return Integer.valueOf(516);
                 }
                 catch (IOException ioexception2)
                 {
                     ioexception2.printStackTrace();
                     httpRequester.shutdown();
                     return Integer.valueOf(517);
                 }
                 // 关闭httpclient
                 httpRequester.shutdown();
                 // 验证返回值是否为空
                 if (!TextUtils.isEmpty(responseBody))
                 {
                     // An empty or null body after a successful execute becomes 261, so onSuccess
                     // never receives an empty string.
                     ret = 0;
                 }
                 else
                 {
                     ret = 261;
                 }
                }
                else
                {
                    // When execute reports failure, whatever getStatusCode returns becomes the
                    // code handed to onError.
                    ret = httpRequester.getStatusCode();
                    httpRequester.shutdown();
                }
            }
            catch (ClientProtocolException clientprotocolexception)
            {
                clientprotocolexception.printStackTrace();
                httpRequester.shutdown();
                return Integer.valueOf(514);
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
                httpRequester.shutdown();
                return Integer.valueOf(515);
            }
        }
        else
        {
            ret = 256;
        }
        return ret;
    }

    @Override
    protected final Object doInBackground(Object args[])
    {
        return doRequest();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // doInBackground always returns the Integer from doRequest, so this cast matches what it
        // produced.
        Integer code = (Integer)result;
        if (code.intValue() == 0)
        {
            // With a null callback the result is dropped in both branches.
            if (callback != null)
            {
                callback.onSuccess(responseBody);
            }
        }
        else if (callback != null)
        {
            callback.onError(code);
        }
        super.onPostExecute(code);
    }
}

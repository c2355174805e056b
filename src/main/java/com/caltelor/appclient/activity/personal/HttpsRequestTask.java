/*
 * Runs one POST of the given parameters off the main thread and reports the result through a
 * ResponseListener. doInBackground calls request, which returns 0 on success or a numeric code
 * naming where it stopped, and leaves the response text in body. onPostExecute then runs on the UI
 * thread and routes code 0 to onSuccess(body) and any other code to onError. The body field is the
 * only state passed between the two threads, so it must be read only after request has finished.
 */
package com.caltelor.appclient.activity.personal;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.caltelor.appclient.http.HttpRequester;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

final class HttpsRequestTask extends AsyncTask {
    
    final PersonInfoRequestSender owner;
    /**
     * Stays null unless getResponseBody succeeded; it is read later in onPostExecute.
     */
    String body;
    private final TreeMap params;
    private final ResponseListener listener;

    HttpsRequestTask(PersonInfoRequestSender owner, TreeMap params, ResponseListener listener) {
        body = null;
        this.owner = owner;
        this.params = params;
        this.listener = listener;
    }
    /**
     * Each failure point maps to its own code: 256 for no params, 513 for encoding while building
     * the post, 514 and 515 while executing, 516 and 517 while reading the body, and 261 for an
     * empty body.
     */
    private Integer request()
    {
        Integer integer;
        if(params != null)
        {
            HttpRequester httprequester = new HttpRequester();
            try {
                httprequester.post("https://api.acmeedu.example/api/android/", params);
            } catch(UnsupportedEncodingException unsupportedencodingexception) {
                unsupportedencodingexception.printStackTrace();
                integer = Integer.valueOf(513);
                return integer;
            }
            
            try {
                // A false result ends the task with the server status as the code, so onError
                // receives for example 404.
                if(!httprequester.execute()) {
                    // 请求未成功时直接返回服务器状态码
                    integer = httprequester.getStatusCode();
                    httprequester.shutdown();
                    return integer;
                }
            } 
            catch (ClientProtocolException clientprotocolexception)
            {
                clientprotocolexception.printStackTrace();
                integer = Integer.valueOf(514);
                httprequester.shutdown();
                return integer;
            } 
            catch(IOException ioexception) {
                ioexception.printStackTrace();
                integer = Integer.valueOf(515);
                httprequester.shutdown();
                return integer;
            }
            try {
                body = httprequester.getResponseBody();
            } 
            catch(ParseException parseexception)
            {
                parseexception.printStackTrace();
                integer = Integer.valueOf(516);
                httprequester.shutdown();
                return integer;
            }
            catch(IOException ioexception1)
            {
                ioexception1.printStackTrace();
                integer = Integer.valueOf(517);
                httprequester.shutdown();
                return integer;
            }
            // Released only after the body has been read into a String, because reading needs the
            // open response.
            httprequester.shutdown();
            if(TextUtils.isEmpty(body))
            {
                integer = Integer.valueOf(261);
                return integer;
            }
            integer = Integer.valueOf(0);
        } else
        {
            integer = Integer.valueOf(256);
        }
        return integer;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return request();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        Integer integer = (Integer)obj;
        if(integer.intValue() == 0)
        {
            if(listener != null)
                listener.onSuccess(body);
        } else
        if(listener != null)
        {
            listener.onError(integer);
        }
        super.onPostExecute(integer);
    }
}

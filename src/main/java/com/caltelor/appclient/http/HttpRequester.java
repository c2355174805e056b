/*
 * Sends form-encoded HTTP POST requests through a pooled Apache HttpClient, then reads the
 * response text and the PHPSESSID session cookie. One instance keeps the client, the current
 * request and the last response in fields, so calls go in order. First post or preparePost builds
 * the request, then execute sends it and stores the response, then getResponseBody or
 * readResponseWithCookies reads it. readResponseWithCookies copies the server's PHPSESSID into
 * AppConfig.sessionId, and post sends that value back as a Cookie header; preparePost never adds
 * it.
 */
package com.caltelor.appclient.http;

import android.text.TextUtils;
import android.util.Log;

import com.caltelor.appclient.error.AppConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpRequester {
    /**
     * Built lazily by createClient and reused for every later request on this instance, so its
     * cookie store keeps cookies from earlier responses.
     */
    private HttpClient httpClient = null;
    /**
     * Replaced by each post or preparePost; execute sends whichever request was built last.
     */
    private HttpPost httpPost = null;
    /**
     * Holds the last response until the next successful execute; the read methods and
     * getStatusCode take it from here.
     */
    private HttpResponse httpResponse = null;
    /**
     * -1 means no request has run yet. getStatusCode uses -2 when there is no response.
     */
    private int statusCode = -1;//   默认值-1

    /**
     * Used as the connection timeout, the socket read timeout and the pool wait timeout, all in
     * milliseconds, so each can take up to 30 seconds.
     */
    private static int timeoutMillis =30000; // 超时

    /**
     * Passed as the per-route cap; with the total cap of 10 in createClient, one host can use the
     * whole pool.
     */
    private static int maxConnectionsPerRoute = 10;

    /**
     * Returns the existing client when there is one, so the settings below apply only on the first
     * call for an instance.
     */
    private HttpClient createClient() {
    	if (httpClient == null) {
    		final int MAX_CONNECTIONS = 10;			//10 个
			final int SOCKET_TIMEOUT = timeoutMillis;
			final int CONNECTION_TIMEOUT = timeoutMillis;
			final int SOCKET_BUFFER_SIZE = 8192;	// 8 KB

			final String VERSION = "1.4.3";
    		final HttpParams httpParams = new BasicHttpParams();

			ConnManagerParams.setTimeout(httpParams, SOCKET_TIMEOUT);
			ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(maxConnectionsPerRoute));
			ConnManagerParams.setMaxTotalConnections(httpParams, MAX_CONNECTIONS);

			HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTION_TIMEOUT);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			HttpConnectionParams.setSocketBufferSize(httpParams, SOCKET_BUFFER_SIZE);

			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setUserAgent(httpParams, String.format("android-async-http/%s (http://loopj.com/android-async-http)", VERSION));

			// Configure the client.
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			// The thread-safe manager lets the pooled connections be shared by requests from
			// several threads on this client.
			ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

			httpClient = new DefaultHttpClient(cm, httpParams);
        }
		return httpClient;
    }

    /**
     * Each map key becomes a form field in the map's key order. For example, {"a":"1","b":"x y"}
     * becomes the UTF-8 body a=1&b=x+y. Values are cast to String, so a non-String value throws
     * ClassCastException.
     */
    public void post(String url, Map map) throws UnsupportedEncodingException {
    	httpClient = createClient();	//没有的话自动创造
        httpPost = new HttpPost(url); // 访问的url
        List params = new ArrayList();
        for (Iterator it = map.keySet().iterator(); it.hasNext();) { // iterator
            String key = (String) it.next();
            params.add(new BasicNameValuePair(key, (String) map.get(key)));
        }
        // 设置编码
        httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
        // 设置cookie "Cookie", "PHPSESSID="sessionId;
        if (!TextUtils.isEmpty(AppConfig.sessionId)) {
            httpPost.setHeader("Cookie", "PHPSESSID=" + AppConfig.sessionId);
            System.out.println("请求时携带cookie == >PHPSESSID");
        }

    }
    
    /**
     * Builds the same form body as post but adds no Cookie header, so a request built here carries
     * no stored session id.
     */
    public void preparePost(String url, Map map) throws UnsupportedEncodingException {
    	httpClient = createClient();	//没有的话自动创造
        httpPost = new HttpPost(url); // 访问的url
        List params = new ArrayList();
        for (Iterator it = map.keySet().iterator(); it.hasNext();) { // iterator
            String key = (String) it.next();
            params.add(new BasicNameValuePair(key, (String) map.get(key)));
        }
        // 设置编码
        httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

    }

    /**
     * Needs post or preparePost first, since they set httpClient and httpPost. Only status 200
     * returns true. Any other status, such as 302 or 500, returns false but still stores the
     * response, so its body can be read. Network failures propagate as IOException and leave the
     * previous response in place.
     */
    public boolean execute() throws IOException {//由外面调用来捕获已经处理

        httpResponse = httpClient.execute(httpPost);
        statusCode = httpResponse.getStatusLine().getStatusCode();
        Log.v("TAG", "----The responseCode is -----" + statusCode);
        if (statusCode == HttpStatus.SC_OK) {
            return true;
        } 
        return false;
    }

    public String getResponseBody() throws ParseException, IOException {

        // The entity is a stream that can be read once, so only one of the two read methods should
        // be called per response.
        String response = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);

        Header cookieHeader = httpResponse.getFirstHeader("Set-Cookie");

        if (cookieHeader != null) {
            System.out.println("-The Cookie is set-");
        }
        // The cast holds because createClient builds a DefaultHttpClient. The store holds cookies
        // from all responses on this client, not only the last one.
        CookieStore cookieStore = ((AbstractHttpClient) httpClient).getCookieStore();
        List cookies = cookieStore.getCookies();
        if (cookies.isEmpty()) {
            System.out.println("-The cookies is empty-");
        }

        return response;
    }
    
    public String readResponseWithCookies() throws ParseException, IOException {

        String response = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);

        Header cookieHeader = httpResponse.getFirstHeader("Set-Cookie");

        if (cookieHeader != null) {
            System.out.println("-The Cookie is set-");
        }
        CookieStore cookieStore = ((AbstractHttpClient) httpClient).getCookieStore();
        List cookies = cookieStore.getCookies();
        if (cookies.isEmpty()) {
            System.out.println("-The cookies is empty-");
        } else {
            // Each cookie named PHPSESSID overwrites AppConfig.sessionId, so when several match,
            // the last one in the store wins.
            for (int i = 0; i < cookies.size(); i++) {
                // 这里是读取Cookie['PHPSESSID']的值存在静态变量中，保证每次都是同一个值
                if ("PHPSESSID".equals(((Cookie) cookies.get(i)).getName())) {
                    AppConfig.sessionId = ((Cookie) cookies.get(i)).getValue();
                    System.out.println("-The name is-"
                            + ((Cookie) cookies.get(i)).getName());
                    System.out.println("登录时获取cookie == >PHPSESSID");
                }
            }
        }
        return response;
    }
    
    public void shutdown() {
    	httpClient.getConnectionManager().shutdown();
    }
    
    
    /**
     * 获取最后一次请求的状态码
     * 
     * @return 状态码，没有响应时为-2
     */
    public int getStatusCode() {
        // Reads the status from the stored response again, so the initial -1 is never returned
        // here.
        if (httpResponse != null) {
            statusCode = httpResponse.getStatusLine().getStatusCode();
        } else {
            statusCode = -2;
        }
        return statusCode;
    }    
}

/*
 * Starts a new ApiTask with this requester, the sorted parameters and the callback, passing no
 * execute arguments.
 */
package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

public final class ApiRequester{
	public final void send(TreeMap<String,String> sortedParam, ResultCallback callback){
		new ApiTask(this,sortedParam, callback).execute(new Void[0]);
	}
	
}

/*
 * Wraps the parameter map and listener in a new HttpApiTask and starts it with no execute
 * arguments.
 */
package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

public final class ApiRequestSender 
{
  public final void send(TreeMap<String,String> params, ApiResultListener listener)
  {
	  new HttpApiTask(this, params, listener).execute(new Void[0]);
  }
  
}

/*
 * Receives the reply to the SMS send request from SendCodeClickListener; neither outcome changes
 * any state, and the countdown already started runs on by itself.
 */
package com.caltelor.appclient.activity;

import com.caltelor.appclient.activity.login.ResultCallback;

final class SendCodeCallback
  implements ResultCallback
{
  final SendCodeClickListener parent;

  SendCodeCallback(SendCodeClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onError(Integer code)
  {
  }

  @Override
  public final void onSuccess(String json)
  {
  }
}

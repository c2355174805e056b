/*
 * Message handler tied to a ShowClassList. On what == 365 it calls AnimConfig.loadAnimations,
 * opens LoginActivity and finishes the list screen; it does nothing else for other messages.
 */
package com.caltelor.appclient.activity.clas;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

final class LoginRedirectHandler extends Handler
{
  final ShowClassList activity;

  LoginRedirectHandler(ShowClassList showClassList) { this.activity = showClassList; }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 365:
      Intent intent = new Intent(this.activity, LoginActivity.class);
      AnimConfig.loadAnimations();
      this.activity.startActivity(intent);
      this.activity.finish();
      break;
      
    }
    // Runs for every message, including 365 after the redirect and finish.
    super.handleMessage(message);
  }
}

/*
 * Opens LoginActivity from the home screen when clicked.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

final class LoginClickListener
  implements View.OnClickListener
{
  final Main_Activity_Home home;

  LoginClickListener(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.home, LoginActivity.class);
    // AnimConfig.loadAnimations is called just before startActivity, in the same order
    // TeacherItemClickListener uses.
    AnimConfig.loadAnimations();
    this.home.startActivity(intent);
  }
}

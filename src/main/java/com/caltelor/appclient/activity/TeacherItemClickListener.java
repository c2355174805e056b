/*
 * Opens Teacher_Show_Activity for a tapped teacher, passing the position through static
 * AppConfig.teacherIndex rather than through the Intent.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltelor.appclient.activity.home.Teacher_Show_Activity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AnimConfig;

final class TeacherItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Main_Activity_Home home;

  TeacherItemClickListener(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onItemClick(AdapterView parent, View v, int index, long id)
  {
    // The index is stored before startActivity, so it is set by the time the new activity is
    // created.
    AppConfig.teacherIndex = index;

    Intent intent = new Intent(this.home, Teacher_Show_Activity.class);

    AnimConfig.loadAnimations();
    this.home.startActivity(intent);
  }
}

/*
 * Caches the avatar, name and content views of one teacher row, so TeacherAdapter can refill a
 * reused row without looking them up again.
 */
package com.caltelor.appclient.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class TeacherViewHolder
{
  public ImageView avatar;
  public TextView name;
  public TextView content;
  final TeacherAdapter adapter;

  TeacherViewHolder(TeacherAdapter teacherAdapter)
  {
    adapter = teacherAdapter;
  }
}

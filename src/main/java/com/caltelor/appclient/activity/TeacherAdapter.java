/*
 * Adapts the static AppConfig.teachers list into teacher_show rows that show a name, cleaned
 * content text and an avatar. Rows are reused through a TeacherViewHolder kept in the view tag.
 * Avatars come from home.imageCache. A cached bitmap is shown at once; otherwise the default head
 * image is shown, and AvatarLoadCallback may later find the ImageView by its URL tag.
 */
package com.caltelor.appclient.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.TeacherInfo;

final class TeacherAdapter extends BaseAdapter
{
  final Main_Activity_Home home;

  TeacherAdapter(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final int getCount()
  {
    // The count is read from AppConfig.teachers on each call, so replacing that list needs
    // notifyDataSetChanged, as TeacherListCallback does.
    return AppConfig.teachers.size();
  }

  @Override
  public final Object getItem(int i)
  {
    return AppConfig.teachers.get(i);
  }

  @Override
  public final long getItemId(int i)
  {
    return ((TeacherInfo)AppConfig.teachers.get(i)).hashCode();
  }

  @Override
  public final View getView(int index, View convertView, ViewGroup parent)
  {
    TeacherViewHolder holder;
    if (convertView == null)
    {
      // A new row is inflated and its three child views are cached in a holder on the view tag; a
      // reused row skips findViewById.
      holder = new TeacherViewHolder(this);
      convertView = this.home.inflater.inflate(R.layout.teacher_show, null);
      holder.avatar = ((ImageView)convertView.findViewById(R.teacher_show.image));
      holder.name = ((TextView)convertView.findViewById(R.teacher_show.t_name));
      holder.content = ((TextView)convertView.findViewById(R.teacher_show.t_content));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TeacherViewHolder)convertView.getTag();
    }

    TeacherInfo teacher = (TeacherInfo)AppConfig.teachers.get(index);

    holder.name.setText(teacher.getName());
    // Quote and bracket characters are removed; for example, ["Math","Physics"] becomes
    // Math,Physics.
    holder.content.setText(teacher.getContent().replace("\"", "").replace("[", "").replace("]", ""));

    // the tag lets the load callback find this image view again
    holder.avatar.setTag(teacher.getAvatarUrl());
    // Re-tagging a reused row with the new URL means a callback for the old URL no longer finds
    // it. A null result shows the default image until the callback sets the real one.
    Bitmap bitmap = this.home.imageCache.loadBitmap(teacher.getAvatarUrl(), new AvatarLoadCallback(this));

    if (bitmap == null)
    {
      holder.avatar.setImageResource(R.drawable.head_defult);
    }
    else
    {
      holder.avatar.setImageBitmap(bitmap);
    }

    return convertView;
  }
}

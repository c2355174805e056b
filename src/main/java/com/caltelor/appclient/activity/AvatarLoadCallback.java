/*
 * Takes an avatar bitmap that has finished loading and puts it into the gallery ImageView whose
 * tag equals its URL, the tag TeacherAdapter.getView sets.
 */
package com.caltelor.appclient.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.caltelor.util.BitmapCallback;

final class AvatarLoadCallback
  implements BitmapCallback
{
  final TeacherAdapter adapter;

  AvatarLoadCallback(TeacherAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onBitmapLoaded(String url, Bitmap bitmap)
  {
    ImageView imageView = (ImageView)this.adapter.home.galleryView.findViewWithTag(url);

    // Null when no view still carries this URL, for example after the row was reused for another
    // teacher; the bitmap is then dropped.
    if (imageView != null)
      imageView.setImageBitmap(bitmap);
  }
}

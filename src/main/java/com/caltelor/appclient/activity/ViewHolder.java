/*
 * Holds the seven child views of one inflated row, so ChoiceClassAdapter.getView can reuse a
 * recycled row without new findViewById lookups.
 */
package com.caltelor.appclient.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
    public ImageView image;
    public TextView lessonCount;
    public TextView ratingText;
    public TextView recommendCount;
    public TextView subtitle;
    public TextView tagline;
    public TextView title;
	final ChoiceClassAdapter adapter;
	
    ViewHolder(ChoiceClassAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}

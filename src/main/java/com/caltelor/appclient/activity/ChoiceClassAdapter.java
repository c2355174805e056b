/*
 * Supplies list rows from the home activity's courses list. Count, item and id come straight from
 * that list and the position. getView builds a row or reuses a recycled one, keeping its child
 * views in a ViewHolder stored as the row's tag. It then fills the text fields from the ClassInfo
 * at that position and passes the image URL to the activity's imageLoader. Each call reads courses
 * again, so the list's contents at call time decide what is shown.
 */
package com.caltelor.appclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelor.appclient.model.ClassInfo;

final class ChoiceClassAdapter extends BaseAdapter
{
    /**
     * Owning activity, the source of courses, inflater and imageLoader.
     */
    final Main_Activity_Home activity;

    private ChoiceClassAdapter(Main_Activity_Home home)
    {
        super();
        activity = home;
    }

    ChoiceClassAdapter(Main_Activity_Home home, byte unused)
    {
        this(home);
    }

    @Override
    public final int getCount()
    {
        return activity.courses.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return activity.courses.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The id is the position itself, so an id names the same course only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder viewholder;
        // A null view means there is no recycled row, so a new row is inflated and its child
        // lookups are done once. A recycled row takes its holder back from the tag and skips
        // findViewById.
        if(view == null)
        {
            viewholder = new ViewHolder(this);
            view = activity.inflater.inflate(com.caltelor.appclient.R.layout.choice_class_item, null);
            viewholder.image = (ImageView)view.findViewById(com.caltelor.appclient.R.choice_class_item.image);
            viewholder.title = (TextView)view.findViewById(com.caltelor.appclient.R.choice_class_item.tv1);
            viewholder.lessonCount = (TextView)view.findViewById(com.caltelor.appclient.R.choice_class_item.tv2);
            viewholder.subtitle = (TextView)view.findViewById(com.caltelor.appclient.R.choice_class_item.tv3_1);
            viewholder.tagline = (TextView)view.findViewById(com.caltelor.appclient.R.choice_class_item.tv4_1);
            viewholder.ratingText = (TextView)view.findViewById(com.caltelor.appclient.R.choice_class_item.tv5);
            viewholder.recommendCount = (TextView)view.findViewById(com.caltelor.appclient.R.choice_class_item.tv6);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        // This runs for new and recycled rows alike, so every field is rewritten and no text from
        // a row's previous position is left behind.
        ClassInfo classinfo = (ClassInfo)activity.courses.get(position);
        viewholder.title.setText(classinfo.getTitle());
        // The lesson count is placed between a fixed prefix and suffix. For example, a count of 12
        // becomes the prefix, then "12", then the suffix.
        viewholder.lessonCount.setText((new StringBuilder("\u5171")).append(classinfo.getLessonCount()).append("\u8BB2").toString());
        viewholder.subtitle.setText(classinfo.getSubtitle());
        viewholder.tagline.setText(classinfo.getTagline());
        // The rating count gets a fixed prefix and suffix in the same way.
        viewholder.ratingText.setText((new StringBuilder("\u5B66\u4E60\u8BC4\u4EF7:")).append(classinfo.getRatingCount()).append("\u4EBA").toString());
        // The recommend count comes first and is followed by a fixed suffix.
        viewholder.recommendCount.setText((new StringBuilder(String.valueOf(classinfo.getRecommendCount()))).append("\u4EBA\u63A8\u8350").toString());
        System.out.println("--------------");
        System.out.println(classinfo.getImageUrl());
        System.out.println("--------------");
        // The image is requested after the texts are set, into the holder's ImageView for this
        // row.
        activity.imageLoader.displayImage(classinfo.getImageUrl(), viewholder.image);
        return view;
    }
}

/*
 * Sizes a ListView to show all its rows at once. It measures every row the adapter produces and
 * sets the total as the view's fixed height.
 */
package com.caltelor.appclient.activity;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewHeightHelper
{
    final Main_Activity_Home activity;

    public ListViewHeightHelper(Main_Activity_Home activity)
    {
        super();
        this.activity = activity;
    }

    public final void adjustListViewHeight(ListView listview)
    {
        ListAdapter listadapter = listview.getAdapter();
        // Without an adapter the height is left as it is.
        if(listadapter == null)
            return;
        int count = listadapter.getCount();
        int rowsHeight = 0;
        for(int position = 0; position < count; position++)
        {
            View view = listadapter.getView(position, null, listview);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            rowsHeight += view.getMeasuredHeight();
        }

        // Adds 45 density-scaled pixels, then the dividers. For example, three 60px rows at
        // density 2.0 give 180 + 90 = 270, and two 2px dividers make 274.
        int height = (int)(rowsHeight + 45F * activity.density);
        android.view.ViewGroup.LayoutParams layoutparams = listview.getLayoutParams();
        layoutparams.height = height + listview.getDividerHeight() * (listadapter.getCount() - 1);
        listview.setLayoutParams(layoutparams);
    }
}

/*
 * Stores the chosen sub-version label and its code from courseCodeMap on the home activity when
 * the sub-version spinner's selection changes. Unlike the grade and subject listeners, it fills no
 * further spinner.
 */
package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class VersionSelectedListener
    implements AdapterView.OnItemSelectedListener
{
    final Main_Activity_Home activity;

    VersionSelectedListener(Main_Activity_Home activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Unlike the grade and subject labels, this one is not trimmed, so surrounding spaces stay
        // part of the map key.
        activity.lastSubVersion = activity.subVersionSpinner.getSelectedItem().toString();
        System.out.println(" - versionStr - " + activity.lastSubVersion);
        // An empty label gives an empty code. A label missing from the map gives null.
        if(!TextUtils.isEmpty(activity.lastSubVersion))
            activity.selectedSubVersion = (String)activity.courseCodeMap.get(activity.lastSubVersion);
        else
            activity.selectedSubVersion = "";
        System.out.println("- versionCode -" + activity.selectedSubVersion);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}

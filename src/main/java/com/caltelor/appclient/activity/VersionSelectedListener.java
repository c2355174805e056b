package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class VersionSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final Main_Activity_Home activity;

    VersionSelectedListener(Main_Activity_Home main_activitby_home)
    {
        super();
        activity = main_activitby_home;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Unlike the grade and subject labels, this one is not trimmed before the map lookup.
        activity.lastSubVersion = activity.subVersionSpinner.getSelectedItem().toString();
        String s = (new StringBuilder(" - versionStr - ")).append(activity.lastSubVersion).toString();
        System.out.println(s);
        // An empty label stores "" instead of a lookup result.
        if(!TextUtils.isEmpty(activity.lastSubVersion))
            activity.selectedSubVersion = (String)activity.courseCodeMap.get(activity.lastSubVersion);
        else
            activity.selectedSubVersion = "";
        String s1 = (new StringBuilder("- versionCode -")).append(activity.selectedSubVersion).toString();
        System.out.println(s1);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}

package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Handles the grade spinner. It records the grade code, then refills the subject spinner from the
 * array for that grade position.
 */
final class GradeSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final Main_Activity_Home activity;

    GradeSelectedListener(Main_Activity_Home main_activitby_home)
    {
        super();
        activity = main_activitby_home;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Looked up before any branch, so the populate calls and the final listener call never see
        // a null spinner.
        activity.subjectSpinner = (Spinner)activity.findViewById(com.caltelor.appclient.R.main_activity_home.sp2);
        activity.subjectSpinner.setPrompt("\u8BF7\u9009\u62E9\u5B66\u79D1");
        activity.lastGrade = activity.gradeSpinner.getSelectedItem().toString().trim();
        String s = (new StringBuilder(" - gradeStr - ")).append(activity.lastGrade).toString();
        System.out.println(s);
        // An empty label gives "" instead of a lookup.
        if(!TextUtils.isEmpty(activity.lastGrade))
            activity.selectedGrade = (String)activity.courseCodeMap.get(activity.lastGrade);
        else
            activity.selectedGrade = "";
        String s1 = (new StringBuilder("- gradeCode -")).append(activity.selectedGrade).toString();
        System.out.println(s1);
        // SubjectSelectedListener switches on this value, so it must be set before a subject
        // selection is handled.
        activity.subjectIndex = i;
        // Cases 0 to 5 must match the grade array's entry order. Any other position leaves the
        // subject spinner's entries unchanged.
        switch(i)
        {
        case 0:
            Main_Activity_Home main_activitby_home = activity;
            Spinner spinner = activity.subjectSpinner;
            ArrayAdapter arrayadapter = activity.subjectAdapter;
            Main_Activity_Home.populateSpinner(main_activitby_home, spinner, com.caltelor.appclient.R.array.chuyi_grade_item);
            break;

        case 1:
        	 main_activitby_home = activity;
             spinner = activity.subjectSpinner;
             arrayadapter = activity.subjectAdapter;
             Main_Activity_Home.populateSpinner(main_activitby_home, spinner, com.caltelor.appclient.R.array.chuer_grade_item);
        	break;
        	
        case 2:
        	main_activitby_home = activity;
            spinner = activity.subjectSpinner;
            arrayadapter = activity.subjectAdapter;
            Main_Activity_Home.populateSpinner(main_activitby_home, spinner, com.caltelor.appclient.R.array.chusan_grade_item);
        	break;
        case 3:
        	 main_activitby_home = activity;
             spinner = activity.subjectSpinner;
             arrayadapter = activity.subjectAdapter;
             Main_Activity_Home.populateSpinner(main_activitby_home, spinner, com.caltelor.appclient.R.array.gaoyi_grade_item);
        	break;
        case 4:
       	 main_activitby_home = activity;
         spinner = activity.subjectSpinner;
         arrayadapter = activity.subjectAdapter;
         Main_Activity_Home.populateSpinner(main_activitby_home, spinner, com.caltelor.appclient.R.array.gaoer_grade_item);
        	break;
        case 5:
     	 main_activitby_home = activity;
         spinner = activity.subjectSpinner;
         arrayadapter = activity.subjectAdapter;
         Main_Activity_Home.populateSpinner(main_activitby_home, spinner, com.caltelor.appclient.R.array.gaosan_grade_item);
        	break;
       
        }
        // Set after the entries are replaced; every grade change installs a new subject listener
        // in place of the old one.
        activity.subjectSpinner.setOnItemSelectedListener(new SubjectSelectedListener(activity));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}

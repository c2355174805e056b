/*
 * Reacts to a grade spinner selection. It stores the chosen label, its code from courseCodeMap and
 * the position on the home activity. It then fills the subject spinner with the item array for
 * that grade position and attaches a SubjectSelectedListener to it. The subject listener reads the
 * gradePosition stored here to pick its course-type arrays, so this method must run before a
 * subject choice.
 */
package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

final class GradeSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final Main_Activity_Home activity;

    GradeSelectedListener(Main_Activity_Home home)
    {
        super();
        activity = home;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // The spinner is fetched on each selection and stored on the activity, because the subject
        // listener reads activity.subjectSpinner.
        activity.subjectSpinner = (Spinner)activity.findViewById(com.caltelor.appclient.R.main_activity_home.sp2);
        activity.subjectSpinner.setPrompt("\u8BF7\u9009\u62E9\u5B66\u79D1");
        activity.lastGrade = activity.gradeSpinner.getSelectedItem().toString().trim();
        System.out.println(" - gradeStr - " + activity.lastGrade);
        // An empty label gives an empty code. A label missing from courseCodeMap gives null.
        if(!TextUtils.isEmpty(activity.lastGrade))
            activity.selectedGrade = (String)activity.courseCodeMap.get(activity.lastGrade);
        else
            activity.selectedGrade = "";
        System.out.println("- gradeCode -" + activity.selectedGrade);
        activity.gradePosition = position;
        // Positions 0 to 5 each pick one array. Any other position leaves the subject spinner's
        // items unchanged.
        switch(position)
        {
        case 0:
            Main_Activity_Home.populateSpinner(activity, activity.subjectSpinner, com.caltelor.appclient.R.array.chuyi_grade_item);
            break;

        case 1:
            Main_Activity_Home.populateSpinner(activity, activity.subjectSpinner, com.caltelor.appclient.R.array.chuer_grade_item);
        	break;
        	
        case 2:
            Main_Activity_Home.populateSpinner(activity, activity.subjectSpinner, com.caltelor.appclient.R.array.chusan_grade_item);
        	break;
        case 3:
            Main_Activity_Home.populateSpinner(activity, activity.subjectSpinner, com.caltelor.appclient.R.array.gaoyi_grade_item);
        	break;
        case 4:
            Main_Activity_Home.populateSpinner(activity, activity.subjectSpinner, com.caltelor.appclient.R.array.gaoer_grade_item);
        	break;
        case 5:
            Main_Activity_Home.populateSpinner(activity, activity.subjectSpinner, com.caltelor.appclient.R.array.gaosan_grade_item);
        	break;
       
        }
        // A new listener is attached after each grade change and replaces the previous one.
        activity.subjectSpinner.setOnItemSelectedListener(new SubjectSelectedListener(activity));
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}

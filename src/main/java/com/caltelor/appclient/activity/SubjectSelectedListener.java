/*
 * Reacts to a subject spinner selection. It stores the chosen label, its code from courseCodeMap
 * and its position on the home activity. It then fills the course-type spinner with an array
 * picked by two keys: the gradePosition stored earlier by GradeSelectedListener and this subject
 * position. Last, it attaches a VersionSpinnerListener to the course-type spinner. Because the
 * outer switch reads gradePosition, the grade selection must already have run, or the arrays
 * follow whatever value gradePosition holds at that time.
 */
package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

final class SubjectSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final Main_Activity_Home activity;

    SubjectSelectedListener(Main_Activity_Home activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int position, long id)
    {
        // The spinner is fetched on each call and stored on the activity, so later code reads the
        // current course-type spinner.
        activity.courseTypeSpinner = (Spinner)activity.findViewById(com.caltelor.appclient.R.main_activity_home.sp3);
        activity.courseTypeSpinner.setPrompt("\u8BF7\u9009\u62E9\u7C7B\u578B");
        // The label is read from the subject spinner itself rather than from the callback's view,
        // and trimmed before it is used as the map key.
        activity.lastSubject = activity.subjectSpinner.getSelectedItem().toString().trim();
        System.out.println(" - courseStr - " + activity.lastSubject);
        // An empty label gives an empty code. A label missing from courseCodeMap leaves
        // selectedSubject null.
        if(!TextUtils.isEmpty(activity.lastSubject))
            activity.selectedSubject = (String)activity.courseCodeMap.get(activity.lastSubject);
        else
            activity.selectedSubject = "";
        System.out.println("- courseCode -" + activity.selectedSubject);
        // Stored for later readers. The switch below uses the position argument directly.
        activity.subjectPosition = position;
        // The outer key is the grade position, and each grade has its own list of subject
        // positions. A grade outside 0 to 5 matches no case, so the course-type spinner keeps its
        // current items.
        switch(activity.gradePosition)
        {
        case 0:
            // Grade 0 has three subject positions, 0 to 2. A higher position selects no array.
            switch(position)
            {
            case 0:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_item);
                // This break leaves only the inner switch. The break after the inner switch leaves
                // the outer one.
                break;
                
            case 1:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_item);
            	break;
            	
            case 2:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_item);
            	break;
            }
            // Without this break, grade 0 would fall through into the grade 1 switch and overwrite
            // the array just set.
            break;
       
            
        // Grade 1 has four subject positions, 0 to 3, each with one array.
        case 1:
        	switch(position)
            {
        	case 0:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuer_shuxue_item);
            	break;
        	case 1:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuer_yuwen_item);
            	break;
        	case 2:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuer_yingyu_item);
        		break;
        	case 3:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chuer_wuli_item);
        		break;
            }
        	break;
        // Grade 2 has five subject positions, 0 to 4.
        case 2:
        	
        	 switch(position)
             {
             case 0:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chusan_shuxue_item);
                 break;
                 
             case 1: // yuwen
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chusan_yuwen_item);
             	break;
             	
             case 2: // yingyu
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chusan_yingyu_item);
             	break;
             	
             case 3: // wuli
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chusan_wuli_item);
                 break;
                
             case 4: //huaxue
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.chusan_huaxue_item);
             	break;
             }
             break;
        // Grade 3 has nine subject positions, 0 to 8. For example, grade position 3 with subject
        // position 5 selects gaoyi_shengwu_item.
        case 3:
        	switch(position)
        	{
        	case 0:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_shuxue_item);
        		break;
        	case 1:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_yuwen_item);
        		break;
        	case 2:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_yingyu_item);
        		break;
        	case 3:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_wuli_item);
        		break;
        	case 4:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_huaxue_item);
        		break;
        	case 5:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_shengwu_item);
        		break;
        	case 6:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_zhengzhi_item);
        		break;
        	case 7:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_dili_item);
        		break;
        	case 8:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoyi_lishi_item);
        		break;
        	}
        	break;
        // Grade 4 has ten subject positions, 0 to 9. Positions 0 and 1 select two separate arrays,
        // shuxueli and shuxuewen, which moves every later subject up by one. So yuwen is at
        // position 2 here but at position 1 in grade 3.
        case 4:
        	switch(position)
        	{
        	case 0:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_shuxueli_item);
                break;
        	case 1:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_shuxuewen_item);
        		break;
        	case 2:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_yuwen_item);
        		break;
        	case 3:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_yingyu_item);
        		break;
        	case 4:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_wuli_item);
        		break;
        	case 5:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_huaxue_item);
        		break;
        	case 6:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_shengwu_item);
        		break;
        	case 7:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_zhengzhi_item);
        		break;
        	case 8:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_dili_item);
        		break;
        	case 9:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaoer_lishi_item);
        		break;
        	}
        	break;
        // Grade 5 uses the same ten-position layout as grade 4, with the gaosan arrays.
        case 5:
    
        	switch(position)
        	{
        	case 0:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_shuxueli_item);
                break;
        	case 1:
                Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_shuxuewen_item);
        		break;
        	case 2:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_yuwen_item);
        		break;
        	case 3:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_yingyu_item);
        		break;
        	case 4:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_wuli_item);
        		break;
        	case 5:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_huaxue_item);
        		break;
        	case 6:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_shengwu_item);
        		break;
        	case 7:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_zhengzhi_item);
        		break;
        	case 8:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_dili_item);
        		break;
        	case 9:
                 Main_Activity_Home.populateSpinner(activity, activity.courseTypeSpinner, com.caltelor.appclient.R.array.gaosan_lishi_item);
        		break;
        	}
        	break;
        }
        // Attached after each subject change, so the course-type spinner's listener is replaced
        // every time.
        activity.courseTypeSpinner.setOnItemSelectedListener(new VersionSpinnerListener(activity));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}

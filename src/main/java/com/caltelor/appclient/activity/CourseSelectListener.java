/*
 * Reacts to a change in the subject spinner by storing the chosen subject name, and its code
 * looked up in the activity's courseCodeMap, on the activity.
 */
package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class CourseSelectListener implements AdapterView.OnItemSelectedListener
{
	final Main_Activity_Class mainActivity;

	CourseSelectListener(final Main_Activity_Class activity)
	{
		this.mainActivity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id)
	{
		// The selected item's text is trimmed, so an entry of only whitespace counts as empty in
		// the check below.
		mainActivity.subjectName = mainActivity.subjectSpinner.getSelectedItem().toString()
				.trim();
		System.out.println(" - courseStr - " + mainActivity.subjectName);
		
		// An empty subject name sets selectedSubjectCode to "" instead of looking it up in courseCodeMap.
		if (!TextUtils.isEmpty(mainActivity.subjectName)) 
		{
			mainActivity.selectedSubjectCode = (String) mainActivity.courseCodeMap.get(mainActivity.subjectName);
		}else{
			mainActivity.selectedSubjectCode = "";
		}
		
		
		System.out.println("- courseCode -" + mainActivity.selectedSubjectCode);
		
		
		
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}

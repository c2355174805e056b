/*
 * Reacts to a change in the grade spinner. It stores the chosen grade name and its code from
 * courseCodeMap, fills the subject spinner with the item array that matches the grade's position,
 * and attaches a CourseSelectListener to that spinner. The subject spinner is looked up again on
 * each selection and stored on the activity, where CourseSelectListener reads it.
 */
package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.caltelor.appclient.R;

final class GradeSelectListener implements AdapterView.OnItemSelectedListener
{
	final Main_Activity_Class mainActivity;
	
	GradeSelectListener(final Main_Activity_Class activity)
	{
		this.mainActivity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id)
	{
		//根据学段，动态加载年级列表
		mainActivity.subjectSpinner = (Spinner) mainActivity
				.findViewById(R.main_activity_class.sp2);
		mainActivity.subjectSpinner.setPrompt("请选择学科");

		mainActivity.gradeName = mainActivity.gradeSpinner.getSelectedItem().toString()
				.trim();
		System.out.println(" - gradeStr - " + mainActivity.gradeName);
		
		// An empty grade name sets selectedGradeCode to "" instead of looking it up.
		if (!TextUtils.isEmpty(mainActivity.gradeName)) 
		{
			mainActivity.selectedGradeCode = (String) mainActivity.courseCodeMap.get(mainActivity.gradeName);
		}else{
			mainActivity.selectedGradeCode = "";
		}
		
		
		System.out.println("- gradeCode -" + mainActivity.selectedGradeCode);
		// Positions 0 to 5 each pick one item array. Any other position skips setGradeItems, but
		// the listener below is still attached.
		switch (position)
		{
		case 0:
			mainActivity.setGradeItems(mainActivity.subjectSpinner,
					R.array.chuyi_grade_item);
			break;
		case 1:
			mainActivity.setGradeItems(mainActivity.subjectSpinner,
					R.array.chuer_grade_item);
			break;
		case 2:
			mainActivity.setGradeItems(mainActivity.subjectSpinner,
					R.array.chusan_grade_item);
			break;
		case 3:
			mainActivity.setGradeItems(mainActivity.subjectSpinner,
					R.array.gaoyi_grade_item);
			break;
		case 4:
			mainActivity.setGradeItems(mainActivity.subjectSpinner,
					R.array.gaoer_grade_item);
			break;
		case 5:
			mainActivity.setGradeItems(mainActivity.subjectSpinner,
					R.array.gaosan_grade_item);
			break;
		default:
			break;
		}
		
		// A new listener is attached on every grade selection and replaces the previous one.
		mainActivity.subjectSpinner.setOnItemSelectedListener(new CourseSelectListener(mainActivity));
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}

/*
 * Handles a grade choice in Choice_Class. It records the grade label and its code from codeMap,
 * then refills the subject spinner with the subjects for the chosen grade position. Last, it
 * attaches a new CourseSpinnerListener to that spinner. The subject spinner is looked up again and
 * its listener replaced on every grade selection, so subject handling always starts from the
 * latest grade.
 */
package com.caltelor.appclient.activity.clas;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Spinner;

import com.caltelor.appclient.R;

final class GradeSelectListener implements OnItemSelectedListener {
	final Choice_Class outer;

	GradeSelectListener(Choice_Class choice_Class) {
		this.outer = choice_Class;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		outer.subjectSpinner = (Spinner) outer
				.findViewById(R.choice_class.sp2);
		outer.subjectSpinner.setPrompt("请选择学科");
		// The label is trimmed before the lookup, so the codeMap keys must match the trimmed text.
		outer.lastGrade = outer.gradeSpinner.getSelectedItem().toString().trim();

		System.out.println(" - gradeStr - " + outer.lastGrade);

		if (!TextUtils.isEmpty(outer.lastGrade)) {
			outer.selectedGrade = (String) outer.codeMap.get(outer.lastGrade);
		} else {
			outer.selectedGrade = "";
		}

		System.out.println("- gradeCode -" + outer.selectedGrade);
		outer.gradePosition = position;

		// Only positions 0 to 5 have subject arrays. For any other position the subject spinner
		// keeps the entries it already had.
		switch (outer.gradePosition) {
		case 0:
			outer.setSpinnerEntries(outer.subjectSpinner,
					R.array.chuyi_grade_item);
			break;
		case 1:
			outer.setSpinnerEntries(outer.subjectSpinner,
					R.array.chuer_grade_item);
			break;
		case 2:
			outer.setSpinnerEntries(outer.subjectSpinner,
					R.array.chusan_grade_item);
			break;
		case 3:
			outer.setSpinnerEntries(outer.subjectSpinner,
					R.array.gaoyi_grade_item);
			break;
		case 4:
			outer.setSpinnerEntries(outer.subjectSpinner,
					R.array.gaoer_grade_item);
			break;
		case 5:
			outer.setSpinnerEntries(outer.subjectSpinner,
					R.array.gaosan_grade_item);
			break;

		}

		// A new listener object is made on each grade change and replaces the one set for the
		// earlier grade.
		outer.subjectSpinner
				.setOnItemSelectedListener(new CourseSpinnerListener(this.outer));

	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
}

/*
 * Reacts to a subject choice in two steps. It turns the subject label into a code through codeMap,
 * then loads the course-type spinner with the string array for the current grade and subject.
 * gradePosition and the selected position together pick one of 41 arrays. Afterwards the
 * course-type spinner gets a VersionSpinnerListener, so selections there are handled by that
 * class.
 */
package com.caltelor.appclient.activity.clas;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import com.caltelor.appclient.R;

final class CourseSpinnerListener implements AdapterView.OnItemSelectedListener {
	final Choice_Class activity;

	CourseSpinnerListener(Choice_Class activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// The course-type spinner is looked up again on each selection and stored in
		// activity.courseTypeSpinner, which the cases below and the listener attached at the end
		// both use.
		activity.courseTypeSpinner = (Spinner) activity
				.findViewById(R.choice_class.sp3);
		activity.courseTypeSpinner.setPrompt("请选择类型");

		// The label is trimmed before the lookup, so codeMap keys must match the trimmed text. An
		// empty label sets selectedSubject to "" without any lookup.
		activity.lastSubject = activity.subjectSpinner.getSelectedItem().toString()
				.trim();
		System.out.println(" - courseStr - " + activity.lastSubject);
		if (!TextUtils.isEmpty(activity.lastSubject)) {
			activity.selectedSubject = (String) activity.codeMap.get(activity.lastSubject);
		} else {
			activity.selectedSubject = "";
		}
		System.out.println("- courseCode -" + activity.selectedSubject);
		// The subject position is stored in subjectPosition.
		activity.subjectPosition = position;
		// The outer switch reads gradePosition as a grade (0 to 5, 初一 to 高三). The inner switch
		// reads position as an index into that grade's subject list. The inner case order must
		// match the subject spinner's entries for that grade.
		switch (activity.gradePosition) {
		// 初一
		case 0:
			// 初一 offers three subjects. Positions 3 and above fall to default, which leaves the
			// course-type spinner's items as they were.
			switch (position) {
			// 数学
			case 0:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuyi_shuxue_item);
				break;
			// 语文
			case 1:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuyi_yuwen_item);
				break;
			case 2:
				// 英语
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuyi_yingyu_item);
				break;
			default:
				break;
			}
			break;
		// 初二
		case 1:
			// 初二 keeps the 初一 order for positions 0 to 2 and adds 物理 at position 3.
			switch (position) {
			// 数学
			case 0:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuer_shuxue_item);
				break;
			// 语文
			case 1:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuer_yuwen_item);
				break;
			// 英语
			case 2:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuer_yingyu_item);
				break;
			// 物理
			case 3:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chuer_wuli_item);
				break;
			default:
				break;
			}
			break;
		// 初三
		case 2:
			// 初三 extends the same order with 化学 at position 4, five entries in all.
			switch (position) {
			// 数学
			case 0:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chusan_shuxue_item);
				break;
			// 语文
			case 1:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chusan_yuwen_item);
				break;
			// 英语
			case 2:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chusan_yingyu_item);
				break;
			// 物理
			case 3:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chusan_wuli_item);
				break;
			// 化学
			case 4:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.chusan_huaxue_item);
				break;
			default:
				break;
			}
			break;
		// 高一
		case 3:
			// 高一 lists nine subjects at positions 0 to 8, with a single math entry at 0.
			switch (position) {
			// 数学
			case 0:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_shuxue_item);
				break;
			// 语文
			case 1:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_yuwen_item);
				break;
			// 英语
			case 2:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_yingyu_item);
				break;
			// 物理
			case 3:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_wuli_item);
				break;
			// 化学
			case 4:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_huaxue_item);
				break;
			// 生物
			case 5:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_shengwu_item);
				break;
			// 政治
			case 6:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_zhengzhi_item);
				break;
			// 地理
			case 7:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_dili_item);
				break;
			// 历史
			case 8:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoyi_lishi_item);
				break;

			default:
				break;
			}
			break;
		// 高二
		case 4:
			// From 高二 on, math is split into 理科 at 0 and 文科 at 1, which shifts every later subject
			// by one. Position 2 is 语文 here, while in 高一 it is 英语. For example, gradePosition 4
			// with position 1 loads gaoer_shuxuewen_item.
			switch (position) {
			// 数学（理科）
			case 0:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_shuxueli_item);
				break;
			// 数学（文科）
			case 1:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_shuxuewen_item);
				break;
			// 语文
			case 2:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_yuwen_item);
				break;
			// 英语
			case 3:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_yingyu_item);
				break;
			// 物理
			case 4:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_wuli_item);
				break;
			// 化学
			case 5:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_huaxue_item);
				break;
			// 生物
			case 6:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_shengwu_item);
				break;
			// 政治
			case 7:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_zhengzhi_item);
				break;
			// 地理
			case 8:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_dili_item);
				break;
			// 历史
			case 9:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaoer_lishi_item);
				break;
			default:
				break;
			}
			break;
		// 高三
		case 5:
			// 高三 uses the same ten-position order as 高二, with each position mapped to its gaosan_
			// array.
			switch (position) {
			// 数学（理科）
			case 0:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_shuxueli_item);
				break;
			// 数学（文科）
			case 1:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_shuxuewen_item);
				break;
			// 语文
			case 2:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_yuwen_item);
				break;
			// 英语
			case 3:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_yingyu_item);
				break;
			// 物理
			case 4:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_wuli_item);
				break;
			// 化学
			case 5:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_huaxue_item);
				break;
			// 生物
			case 6:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_shengwu_item);
				break;
			// 政治
			case 7:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_zhengzhi_item);
				break;
			// 地理
			case 8:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_dili_item);
				break;
			// 历史
			case 9:
				activity.setSpinnerItems(activity.courseTypeSpinner,
						R.array.gaosan_lishi_item);
				break;
			default:
				break;
			}
			break;
		// A gradePosition outside 0 to 5 loads no array, so the course-type spinner keeps its
		// previous items.
		default:
			break;
		}
		// setOnItemSelectedListener replaces any listener set before. Repeated subject choices
		// therefore leave a single VersionSpinnerListener on the spinner, a new instance each
		// time.
		activity.courseTypeSpinner
				.setOnItemSelectedListener(new VersionSpinnerListener(
						activity));

	}

	/**
	 * Clearing the selection changes nothing; selectedSubject and the course-type items keep their
	 * last values.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}

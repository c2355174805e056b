/*
 * Profile editing screen that fills its fields from AppConfig.personInfo. Grade and sex use
 * spinners backed by fixed label arrays and start on the entry matching the stored value. Name, ID
 * number and phone are shown but cannot be focused. A DatePickerDialog is built for dialog id 555
 * and seeded from the year, month and day fields, and onDateSet writes the chosen date back into
 * those fields and the birthday view. Saving goes through SaveInfoClickListener, while the back
 * key sets MainActivity.pendingTab to 2 before finishing.
 */
package com.caltelor.appclient.activity.personal;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;

import java.util.Calendar;

public class PersonalActivity extends Activity implements
		DatePickerDialog.OnDateSetListener {
	/**
	 * Array order matters: indexOf returns a position in this array, and setSelection uses it as
	 * the spinner position.
	 */
	private static final String[] GRADES = { "初一", "初二", "初三", "高一", "高二",
			"高三" };
	private static final String[] SEXES = { "男", "女" };

	private TextView titleView;
	private ImageButton cancelButton;
	public ImageButton backButton;
	private ImageButton saveButton;
	private EditText nameField;
	Spinner gradeSpinner;
	Spinner sexSpinner;
	EditText schoolField;
	EditText classField;
	private EditText idField;
	EditText phoneField;
	EditText emailField;
	TextView birthdayView;
	ProgressDialog progressDialog;
	Handler handler = new PersonalHandler(this);
	/**
	 * Seeds for the date picker: they start as today's date and, after onDateSet, hold the last
	 * date chosen.
	 */
	private int year;
	// 0-based, as used by DatePickerDialog
	private int month;
	private int day;

	/**
	 * Returns the first index whose item equals the value, or 0 when none matches. An unknown or
	 * null value therefore selects the first label.
	 */
	private static int indexOf(String value, String[] items) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(value))
				return i;
		}
		return 0;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
				MainActivity.pendingTab = 2;
				finish();
				overridePendingTransition(R.anim.in_1, R.anim.out_1);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.personal_activity);
		ApplicationManage.getInstance().addActivity(this);
		this.backButton = ((ImageButton) findViewById(R.title.title_back));
		ViewUtil.styleView(this.backButton);
		this.backButton.setOnClickListener(new PersonalBackClickListener(this));

		this.titleView = ((TextView) findViewById(R.title.title_tv));
		this.titleView.setText("修改资料");
		// 年纪
		this.gradeSpinner = ((Spinner) findViewById(R.personal_activity.spinner_grade));
		ArrayAdapter gradeAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, GRADES);
		gradeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.gradeSpinner.setAdapter(gradeAdapter);
		this.gradeSpinner.setOnItemSelectedListener(new SpinnerNoopListener(
				this));
		this.gradeSpinner.setVisibility(View.VISIBLE);
		// The stored grade is used as a preference key, and it is the preference value, not the
		// grade itself, that is matched against GRADES.
		String grade = AppConfig.personInfo.getGrade();
		this.gradeSpinner.setSelection(indexOf(
				AppUtils.getPreference(this, grade), GRADES));

		// 性别
		this.sexSpinner = ((Spinner) findViewById(R.personal_activity.spinner_sexual));
		ArrayAdapter sexAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, SEXES);
		sexAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.sexSpinner.setAdapter(sexAdapter);
		this.sexSpinner.setOnItemSelectedListener(new SpinnerNoopListener(this));
		this.sexSpinner.setVisibility(View.VISIBLE);
		String sex = AppConfig.personInfo.getSex();
		this.sexSpinner.setSelection(indexOf(sex, SEXES));
		// 姓名
		this.nameField = ((EditText) findViewById(R.personal_activity.ed1));
		// 学校
		this.schoolField = ((EditText) findViewById(R.personal_activity.ed2));
		// 班级
		this.classField = ((EditText) findViewById(R.personal_activity.ed3));
		// 生日
		this.birthdayView = ((TextView) findViewById(R.personal_activity.ed5));
		// The picker starts on today's date, not on the stored birthday.
		final Calendar cal = Calendar.getInstance();
		this.year = cal.get(Calendar.YEAR);
		this.month = cal.get(Calendar.MONTH);
		this.day = cal.get(Calendar.DAY_OF_MONTH);
		this.birthdayView.setOnClickListener(new ShowDialogClickListener(this));
		// 身份证号
		this.idField = ((EditText) findViewById(R.personal_activity.ed7));
		// 手机号
		this.phoneField = ((EditText) findViewById(R.personal_activity.ed8));
		// 邮箱
		this.emailField = ((EditText) findViewById(R.personal_activity.ed9));

		this.nameField.setText(AppConfig.personInfo.getName());
		// Name, ID number and phone are made unfocusable in both modes, so they display but cannot
		// be edited.
		this.nameField.setFocusable(false);
		this.nameField.setFocusableInTouchMode(false);

		this.schoolField.setText(AppConfig.personInfo.getSchool());

		this.classField.setText(AppConfig.personInfo.getClassName());
		String birthday = AppConfig.personInfo.getBirthday();

		// The all-zero date string is shown as an empty view.
		if (birthday.equals("0000-00-00")) {
			birthday = "";
		}
		this.birthdayView.setText(birthday);

		this.idField.setText(AppConfig.personInfo.getIdNumber());
		this.idField.setFocusable(false);
		this.idField.setFocusableInTouchMode(false);

		this.phoneField.setText(AppConfig.personInfo.getPhone());
		this.phoneField.setFocusable(false);
		this.phoneField.setFocusableInTouchMode(false);
		this.emailField.setText(AppConfig.personInfo.getEmail());
		// 取消
		this.cancelButton = ((ImageButton) findViewById(R.personal_activity.img_btn_cancle));
		ViewUtil.styleView(this.cancelButton);
		this.cancelButton
				.setOnClickListener(new PersonalMainClickListener(this));
		// 保存
		this.saveButton = ((ImageButton) findViewById(R.personal_activity.img_btn_save));
		ViewUtil.styleView(this.saveButton);
		this.saveButton.setOnClickListener(new SaveInfoClickListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// 555 is the only id that builds a dialog; any other id returns null.
		case 555: {
			dialog = new DatePickerDialog(this, this, this.year, this.month,
					this.day);
		}
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		// The picker's month is 0-based, so one is added for display, and nothing is zero-padded:
		// month 2 and day 5 give text ending in "-3-5".
		this.birthdayView.setText(this.year + "-" + (this.month + 1) + "-" + this.day);

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		// A managed dialog is created once per id, so this method pushes the current fields into
		// it each time it is shown, restoring the last chosen date.
		case 555: {
			((DatePickerDialog) dialog).updateDate(this.year, this.month, this.day);
		}
			break;
		}
	}

}

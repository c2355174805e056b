/*
 * Screen for activating a membership card. It binds the input fields, result layouts and buttons,
 * and leaves several of them package-visible so that CardActivateListener and CardActivateCallback
 * can read the inputs, switch the layouts and manage the progress dialog. The account field shows
 * the stored "account" preference and cannot be focused. The back key sets MainActivity.pendingTab
 * to 2 before finishing with the in_1/out_1 transition. updateClassItems rebuilds
 * AppConfig.classItems from a profile's comma-separated member fields.
 */
package com.caltelor.appclient.activity.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassItem;
import com.caltelor.appclient.model.ProfileInfo;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;

public class CardActivity extends Activity {
	public ImageButton yesButton;
	public ImageButton cancelButton;
	public ImageButton backButton;

	EditText serialField;
	EditText codeField;

	LinearLayout layout0;
	LinearLayout layout1;
	LinearLayout layout2;
	TextView cardNumberView;
	TextView cardDateView;

	/**
	 * Created by CardActivateListener and dismissed by CardActivateCallback; it stays null until
	 * the first activation attempt.
	 */
	ProgressDialog progressDialog;
	/**
	 * Passed to the relogin dialog by CardActivateCallback; CardHandler handles its messages.
	 */
	Handler handler = new CardHandler(this);
	private TextView titleView;
	private EditText accountField;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the first down event acts, so holding the key does not finish twice; every back
			// event is consumed by returning true.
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
		setContentView(R.layout.card_activity);

		ApplicationManage.getInstance().addActivity(this);

		this.backButton = ((ImageButton) findViewById(R.title.title_back));
		ViewUtil.styleView(this.backButton);
		this.backButton.setOnClickListener(new CardBackListener(this));

		this.titleView = ((TextView) findViewById(R.title.title_tv));
		this.titleView.setText("会员卡激活");

		this.accountField = ((EditText) findViewById(R.card_activity.ed1));
		this.accountField.setFocusable(false);
		this.accountField.setFocusableInTouchMode(false);

		// 显示帐号
		this.accountField.setText(AppUtils.getPreference(this, "account"));
		// 输入序列号
		this.serialField = ((EditText) findViewById(R.card_activity.ed2));
		// 输入激活码
		this.codeField = ((EditText) findViewById(R.card_activity.ed3));
		// 显示会员信息
		this.cardNumberView = ((TextView) findViewById(R.card_activity.show_tv1));
		// 显示会员时间
		this.cardDateView = ((TextView) findViewById(R.card_activity.show_tv2));
		// 激活
		this.yesButton = ((ImageButton) findViewById(R.card_activity.img_btn_yes));
		ViewUtil.styleView(this.yesButton);
		this.yesButton.setOnClickListener(new CardActivateListener(this));

		// 取消
		this.cancelButton = ((ImageButton) findViewById(R.card_activity.img_btn_cancle));
		ViewUtil.styleView(this.cancelButton);
		this.cancelButton.setOnClickListener(new CardBackClickListener(this));

		this.layout0 = ((LinearLayout) findViewById(R.card_activity.show_layout0));
		this.layout1 = ((LinearLayout) findViewById(R.card_activity.show_layout1));
		this.layout2 = ((LinearLayout) findViewById(R.card_activity.show_layout2));
	}

	// 激活后按新的会员信息重建会员列表, 与登录时相同 (个人信息中没有会员科目)
	static void updateClassItems(ProfileInfo profile) {
		// Cleared first, so the list holds only this profile's entries.
		AppConfig.classItems.clear();
		// The entry count is the number of commas in the period plus one, so "a,b" gives 2
		// entries. The info and expiry strings are split and indexed in step with it, so each
		// needs at least that many comma-separated parts, or the index throws
		// ArrayIndexOutOfBoundsException.
		int size = AppUtils.countCommas(profile.getMemberPeriod()) + 1;
		for (int i = 0; i < size; i++) {
			AppConfig.classItems.add(new ClassItem(profile.getMemberInfo().split(",")[i],
					profile.getMemberExpTime().split(",")[i], profile.getMemberPeriod().split(",")[i], ""));
		}
	}
}

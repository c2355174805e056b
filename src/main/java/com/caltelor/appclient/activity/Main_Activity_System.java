/*
 * Shows the system settings page inside a parent MainActivity: four on/off settings stored as
 * "1"/"0" preferences, a logout button, the app version, and entries for help and a share/help
 * row. onCreate registers the activity with ApplicationManage, looks up the views, attaches one
 * listener per control, then loads each saved setting into its checkbox and label. The back key
 * returns to the parent's home tab instead of finishing this activity.
 */
package com.caltelor.appclient.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;

/**
 * 功能描述:系统设置
 * */
public class Main_Activity_System extends Activity{
	public ImageButton backButton;
	public ImageButton logout;
	private TextView title;
	private TextView versionName;
	private TextView help;
	
	/**
	 * Labels showing 开启 or 关闭 for, in order, auto login, Wi-Fi, space and auto update.
	 */
	TextView sys_tv1;
	TextView sys_tv2;
	TextView sys_tv3;
	TextView sys_tv4;
	
	/**
	 * Checkboxes for the same four settings, each given its own change listener in onCreate.
	 */
	CheckBox sys_cb1;
	CheckBox sys_cb2;
	CheckBox sys_cb3;
	CheckBox sys_cb4;
	/**
	 * Row layouts: rows 1 to 4 each get a toggle listener for one setting, row 5 a share/help
	 * click listener.
	 */
	private RelativeLayout btnLayout1;
	private RelativeLayout btnLayout2;
	private RelativeLayout btnLayout3;
	private RelativeLayout btnLayout4;
	private RelativeLayout btnLayout5;
	/**
	 * Back is always consumed: only the first key-down without repeat switches the parent to its
	 * home tab, so key-ups and auto-repeats do nothing; the parent must be a MainActivity or the
	 * cast fails. Other keys go to the default dispatch.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag=false;
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				((MainActivity) getParent()).selectHomeTab();
			}
			flag=true;
		}else{
			flag=super.dispatchKeyEvent(event);
		}
		return flag;		
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_system);
		// Registered so that ApplicationManage.finishAll, called by the exit dialog, also closes
		// this page.
		ApplicationManage.getInstance().addActivity(this);
		backButton = (ImageButton) this
				.findViewById(R.title.title_back);
		ViewUtil.setupView(backButton);
		backButton.setOnClickListener(new BackToMainClickListener(this));
		title = (TextView) this.findViewById(R.title.title_tv);
		title.setText("系统设置");
		logout = (ImageButton) findViewById(R.system.logout);
		ViewUtil.setupView(logout);
		logout.setOnClickListener(new LogoutClickListener(this));
		versionName=(TextView) findViewById(R.main_activity_system.versionname);
		String apkVerName = AppUtils.getVersionName(this);
		versionName.setText("当前版本:"+apkVerName);
		sys_tv1 = (TextView) findViewById(R.main_activity_system.tv_show1);
		sys_tv2 = (TextView) findViewById(R.main_activity_system.tv_show2);
		sys_tv3 = (TextView) findViewById(R.main_activity_system.tv_show3);
		sys_tv4 = (TextView) findViewById(R.main_activity_system.tv_show4);
		sys_cb1 = (CheckBox) findViewById(R.main_activity_system.cb1);
		sys_cb2 = (CheckBox) findViewById(R.main_activity_system.cb2);
		sys_cb3 = (CheckBox) findViewById(R.main_activity_system.cb3);
		sys_cb4 = (CheckBox) findViewById(R.main_activity_system.cb4);
		// Listeners are attached before the saved state is applied below, so setChecked there
		// invokes them whenever it changes a box's state.
		sys_cb1.setOnCheckedChangeListener(new AutoLoginCheckedListener(this));
		sys_cb2.setOnCheckedChangeListener(new WifiCheckedListener(this));
		sys_cb3.setOnCheckedChangeListener(new SpaceCheckedListener(this));
		sys_cb4.setOnCheckedChangeListener(new AutoUpdateCheckedListener(this));
		// A value of "1" checks the box and shows 开启, "0" unchecks it and shows 关闭; any other
		// value leaves the checkbox and label as the layout set them.
		if(AppUtils.getPreference(this, "sys_autologin").equals("1")){
			sys_tv1.setText("开启");
			sys_cb1.setChecked(true);
		}else if(AppUtils.getPreference(this, "sys_autologin").equals("0")){
			sys_tv1.setText("关闭");
			sys_cb1.setChecked(false);
		}
		if(AppUtils.getPreference(this, "sys_wifi").equals("1")){
			sys_tv2.setText("开启");
			sys_cb2.setChecked(true);
		}else if(AppUtils.getPreference(this, "sys_wifi").equals("0")){
			sys_tv2.setText("关闭");
			sys_cb2.setChecked(false);
		}
		if(AppUtils.getPreference(this, "sys_space").equals("1")){
			sys_tv3.setText("开启");
			sys_cb3.setChecked(true);
		}else if(AppUtils.getPreference(this, "sys_space").equals("0")){
			sys_tv3.setText("关闭");
			sys_cb3.setChecked(false);
		}
		if(AppUtils.getPreference(this, "sys_autoupdate").equals("1")){
			sys_tv4.setText("开启");
			sys_cb4.setChecked(true);
		}else if(AppUtils.getPreference(this, "sys_autoupdate").equals("0")){			
			sys_tv4.setText("关闭");
			sys_cb4.setChecked(false);
		}
		btnLayout1 = (RelativeLayout)findViewById(R.main_activity_system.btn_layout1);
		btnLayout1.setOnClickListener(new AutoLoginToggleListener(this));
		btnLayout2 = (RelativeLayout)findViewById(R.main_activity_system.btn_layout2);
		btnLayout2.setOnClickListener(new WifiToggleListener(this));
		btnLayout3 = (RelativeLayout)findViewById(R.main_activity_system.btn_layout3);
		btnLayout3.setOnClickListener(new SpaceToggleListener(this));
		btnLayout4 = (RelativeLayout)findViewById(R.main_activity_system.btn_layout4);
		btnLayout4.setOnClickListener(new AutoUpdateToggleListener(this));
		btnLayout5 = (RelativeLayout)findViewById(R.main_activity_system.btn_layout5);
		btnLayout5.setOnClickListener(new ShareHelpClickListener(this));
		help= (TextView)this.findViewById(R.system.help_tv);
		help.setOnClickListener(new HelpClickListener(Main_Activity_System.this));
	}

}

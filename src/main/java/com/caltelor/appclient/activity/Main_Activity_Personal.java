/*
 * Personal center tab that shows the stored avatar and account name, membership sections and a
 * list of recent courses. onCreate binds the title bar, the info, card and class buttons, and the
 * list with its adapter and item listener. onResume refreshes the avatar, name and membership
 * sections from preferences and AppConfig.classItems each time the tab is shown. It then requests
 * the recent courses for the current user, with the reply going to PersonalCourseCallback.
 */
package com.caltelor.appclient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.ApiRequestSender;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.imageloader.ImageLoader;
import com.caltelor.appclient.model.ClassItem;
import com.caltelor.appclient.model.CourseItem;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Main_Activity_Personal extends Activity {
	
	public ImageButton backButton;
	private TextView titleView;
	private ImageView headImage;
	private LinearLayout gaozhongLayout;
	private LinearLayout chuzhongLayout;
	private ImageButton personalInfoButton;
	private ImageButton cardActiveButton;
	private ImageButton choiceClassButton;
	private TextView gaozhongView;
	private TextView gaozhongTimeView;
	private TextView chuzhongView;
	private TextView chuzhongTimeView;
	private TextView showView;
	private TextView usernameView;
	TextView listShowView;
	ListView listView;
	LayoutInflater inflater;
	PersonalListAdapter listAdapter;
	ProgressDialog progressDialog;
	List<CourseItem> items = new ArrayList<CourseItem>();
	private ImageLoader imageLoader;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		boolean flag = true;
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			if(event.getAction() == KeyEvent.ACTION_DOWN 
					&& event.getRepeatCount()==0){
				//返回
				((MainActivity) getParent()).selectHomeTab();
			}
		}else{
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}
	
	@Override 
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_personal);
		ApplicationManage.getInstance().addActivity(this);
		imageLoader = new ImageLoader();
		inflater = LayoutInflater.from(this);
		backButton = (ImageButton)findViewById(R.title.title_back);
		ViewUtil.applyStyle(backButton);
		backButton.setOnClickListener(new PersonalTabClickListener(this));
		titleView = (TextView)findViewById(R.title.title_tv);
		titleView.setText("个人中心");
		headImage = (ImageView)findViewById(R.main_activity_personal.head_img);
		showView = (TextView)findViewById(R.main_activity_personal.tv_show);
		gaozhongLayout = (LinearLayout)findViewById(R.main_activity_personal.layout_gaozhong);
		chuzhongLayout = (LinearLayout)findViewById(R.main_activity_personal.layout_chuzhong);
		usernameView = (TextView)findViewById(R.main_activity_personal.tv_username);
		usernameView.setText(AppUtils.getPreference(this, "account"));
		personalInfoButton = (ImageButton)findViewById(R.main_activity_personal.personal_info);
		ViewUtil.applyStyle(personalInfoButton);
		personalInfoButton.setOnClickListener(new PersonInfoClickListener(this));
		cardActiveButton = (ImageButton)findViewById(R.main_activity_personal.card_active);
		ViewUtil.applyStyle(cardActiveButton);
		cardActiveButton.setOnClickListener(new CardClickListener(this));
		choiceClassButton = (ImageButton)findViewById(R.main_activity_personal.choice_class);
		ViewUtil.applyStyle(choiceClassButton);
		choiceClassButton.setOnClickListener(new ChoiceClassClickListener(this));
		listShowView = (TextView)findViewById(R.main_activity_personal.listview_show_tv);
		listView = (ListView)findViewById(R.main_activity_personal.listview);
		listAdapter = new PersonalListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ClassItemClickListener(this));
	}
	
	Handler handler = new LoginRedirectHandler(this);
	@Override
	protected void onResume(){
		super.onResume();
		imageLoader.displayImage(AppUtils.getPreference(this, "mAvatar"), this.headImage);
		usernameView.setText(AppUtils.getPreference(this, "account"));
		String memberPeriod = AppUtils.getPreference(this, "memberperiod");
		// memberperiod is checked by substring, so a stored value containing codes from both
		// groups, such as [1021,1022], shows both the high school and the junior section.
		if(memberPeriod.contains("1022") || memberPeriod.contains("1024")){
			showView.setVisibility(View.GONE);
			gaozhongLayout.setVisibility(View.VISIBLE);
			gaozhongView = (TextView)findViewById(R.main_activity_personal.tv_gaozhong);
			gaozhongTimeView = (TextView)findViewById(R.main_activity_personal.tv_gaozhong_time);
			// Picks the largest sortValue, parsed as an int, among classItems whose course code is
			// 1022 or 1024. For example, entries with 20 and 35 give 35. With no match the value
			// stays -1 and formatDate receives "-1", and a non-numeric sortValue throws
			// NumberFormatException.
			int sortValue = -1;
			for(int i = 0;i<AppConfig.classItems.size();i++){
				if(((ClassItem) AppConfig.classItems.get(i)).getCourseCode().equals("1022") 
						|| ((ClassItem) AppConfig.classItems.get(i)).getCourseCode().equals("1024")){
					if(Integer.parseInt(((ClassItem) AppConfig.classItems.get(i)).getSortValue()) > sortValue)
					sortValue = Integer.parseInt(((ClassItem) AppConfig.classItems.get(i)).getSortValue());
				}
			}
			gaozhongView.setText("高中会员");
			gaozhongTimeView.setText(AppUtils.formatDate(sortValue+""));
		}else{
			gaozhongLayout.setVisibility(View.GONE);
		}
		if(memberPeriod.contains("1021") || memberPeriod.contains("1023")){
			showView.setVisibility(View.GONE);
			chuzhongLayout.setVisibility(View.VISIBLE);
			chuzhongView = (TextView)findViewById(R.main_activity_personal.tv_chuzhong);
			chuzhongTimeView = (TextView)findViewById(R.main_activity_personal.tv_chuzhong_time);
			// Runs the same maximum search for codes 1021 and 1023 to fill the junior section's
			// date.
			int sortValue = -1;
			for(int i = 0;i<AppConfig.classItems.size();i++){
				if(((ClassItem) AppConfig.classItems.get(i)).getCourseCode().equals("1021")
						|| ((ClassItem) AppConfig.classItems.get(i)).getCourseCode().equals("1023")){
					if(Integer.parseInt(((ClassItem) AppConfig.classItems.get(i)).getSortValue()) > sortValue)
					sortValue = Integer.parseInt(((ClassItem) AppConfig.classItems.get(i)).getSortValue());
				}
			}
			chuzhongView.setText("初中会员");
			chuzhongTimeView.setText(AppUtils.formatDate(sortValue+""));
		}else{
			chuzhongLayout.setVisibility(View.GONE);
		}
		// Only the exact string [] turns the empty-state text back on, while each section branch
		// above hides it.
		if(memberPeriod.equals("[]")){
			showView.setVisibility(View.VISIBLE);
		}
		// A new cancelable dialog is shown on every resume and replaces the earlier reference in
		// progressDialog.
		progressDialog = ProgressDialog.show(this, "", "loading...", true, true);
		TreeMap params = new TreeMap();
		params.put("commandid", "recentcourse");
		params.put("userid", AppConfig.userId);
		params.put("phpsessid", AppConfig.sessionId);
		params.put("mac", AppUtils.getMacAddress(this));
		

		ApiRequestSender req = new ApiRequestSender();
		// The sorted parameters pass through AppUtils.signParams, and the signed map is what send
		// receives.
		TreeMap param = AppUtils.signParams(params);
		req.send(param, new PersonalCourseCallback(this));
	}
}

/*
 * Home tab screen that lists courses and featured teachers and, for logged-in users, can show a
 * phone verification banner. onCreate builds the label-to-code table, wires the grade spinner, the
 * course list with its load-more footer and the teacher gallery, then sends a first course query.
 * onClick starts a new query at page one from the selected* fields, and loadMorePage pages on
 * using the grade, subject, courseType and subVersion fields. onResume switches between the login
 * buttons and the user area and requests the teacher list each time; each reply goes to its own
 * callback object built with this activity.
 */
package com.caltelor.appclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.ApiRequestSender;
import com.caltelor.appclient.activity.clas.ApiRequester2;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.imageloader.ImageLoader;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ImageCache;
import com.caltelor.util.ViewUtil;
import com.caltelor.view.DetialGallery;
import com.caltelor.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main_Activity_Home extends Activity implements View.OnClickListener {

	/**
	 * Maps each Chinese grade, subject, course type and textbook version label to the code string
	 * sent to the server; it is filled once in onCreate.
	 */
	HashMap courseCodeMap;
	MyListView freeLookListView;
	ChoiceClassAdapter freeLookAdapter;
	TextView moreView;
	LinearLayout loadLayout;
	ProgressDialog progressDialog;

	public Button loginButton;
	public Button registerButton;
	private LinearLayout loginLayout;
	private LinearLayout userLayout;
	LinearLayout phoneValidLayout;
	private ImageButton searchButton;
	private TextView timeView;
	private TextView userIdView;
	ImageLoader imageLoader;
	Button getCodeButton;
	private Button closeButton;
	private Button sendButton;
	DetialGallery galleryView;
	TeacherAdapter galleryAdapter;
	LayoutInflater inflater;
	ImageCache imageCache;
	float density;

	/**
	 * Accepts only 11-digit strings that start with 13x, 145, 147, 15x other than 154, or 18x,
	 * followed by eight more digits. For example 13812345678 matches, while 15412345678 and the
	 * 10-digit 1381234567 do not. A null argument makes matcher throw.
	 */
	static public boolean isValidPhone(String inputtext) {
		Pattern ptn = Pattern.compile("^((13[0-9])|(14[5,7])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		Matcher m = ptn.matcher(inputtext);
		return m.matches();
	}

	private final int baseValue = 1;

	/**
	 * Takes over the back key. Only the first ACTION_DOWN without repeat opens the exit dialog,
	 * whose OK button is handled by ExitDialogListener and whose Cancel just closes it. Every back
	 * event, including key-up and repeats, returns true without reaching the default handling, and
	 * all other keys go to the superclass.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
				localBuilder.setCancelable(true);
				localBuilder.setTitle("退出");
				localBuilder.setIcon(android.R.drawable.ic_menu_info_details);
				localBuilder.setMessage("是否退出系统?");
				localBuilder.setPositiveButton("确定", new ExitDialogListener(Main_Activity_Home.this));
				localBuilder.setNegativeButton("取消", null);
				localBuilder.create().show();
			}
		} else
			flag = super.dispatchKeyEvent(event);
		return flag;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.main_activity_home.search_btn:
			// Overwrites the shared progressDialog field. The last true makes the dialog
			// cancelable with back.
			progressDialog = ProgressDialog.show(this, "", "loading...", true, true);
			// A new search restarts paging, so the next loadMorePage asks for page 2.
			pageNumber = 1;
			TreeMap searchParams = new TreeMap();
			// An empty AppConfig.userId selects the guest command and any other value selects
			// packlist, but userid is sent in both cases.
			if(AppConfig.userId.equals("")){
				searchParams.put("commandid", "guestpacklist");
			}else{
				searchParams.put("commandid", "packlist");
			}
			searchParams.put("userid", AppConfig.userId);
			// Filters come from the selected* fields rather than from the grade, subject,
			// courseType and subVersion fields that loadMorePage sends.
			searchParams.put("grade", selectedGrade);
			searchParams.put("subject", selectedSubject);
			searchParams.put("coursetype", selectedCourseType);
			searchParams.put("subversion", selectedSubVersion);
			searchParams.put("pagenumber", "1");
			searchParams.put("rowcount", rowCount + "");
			searchParams.put("phpsessid", AppConfig.sessionId);
			searchParams.put("mac", AppUtils.getMacAddress(this));
			ApiRequester2 requester = new ApiRequester2();
			// Keys sit in a TreeMap, so they reach AppUtils.signParams in sorted order, and the
			// map it returns is what gets sent.
			TreeMap param = AppUtils.signParams(searchParams);
			requester.startPrimaryRequest(param, new SearchResultCallback(this));
			break;

		default:
			break;
		}

	}

	Spinner gradeSpinner;
	Spinner subjectSpinner;
	Spinner courseTypeSpinner;
	Spinner subVersionSpinner;
	private ArrayAdapter gradeAdapter;
	ArrayAdapter subjectAdapter;
	ArrayAdapter courseTypeAdapter;
	ArrayAdapter subVersionAdapter;
	int gradeIndex = 999;
	int gradePosition = 999;
	int subjectPosition = 999;
	int courseTypePosition = 999;
	/**
	 * These start null, and onClick puts the selected* values into the map as they are, so a
	 * search made before any selection sends null values.
	 */
	String lastGrade = null;
	String lastSubject = null;
	String lastCourseType = null;
	String lastSubVersion = null;
	String selectedGrade = null;
	String selectedSubject = null;
	String selectedCourseType = null;
	String selectedSubVersion = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_home);
		ApplicationManage.getInstance().addActivity(this);
		imageLoader = new ImageLoader();
		imageCache = new ImageCache();
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		inflater = LayoutInflater.from(this);
		loginLayout = (LinearLayout)findViewById(R.main_activity_home.layout_btn);
		userLayout=(LinearLayout)findViewById(R.main_activity_home.layout_tv);
		imageLoader = new ImageLoader();
		HashMap tempMap = new HashMap();
		// 年级：
		tempMap.put("初一", "1037");
		tempMap.put("初二", "1038");
		tempMap.put("初三", "1039");
		tempMap.put("高一", "1040");
		tempMap.put("高二", "1041");
		tempMap.put("高三", "1042");

		// 科目：
		tempMap.put("语文", "1001");
		tempMap.put("数学", "1002");
		tempMap.put("数学（理）", "1010");
		tempMap.put("数学（文）", "1011");
		tempMap.put("英语", "1003");
		tempMap.put("物理", "1004");
		tempMap.put("化学", "1005");
		tempMap.put("生物", "1006");
		tempMap.put("历史", "1007");
		tempMap.put("地理", "1008");
		tempMap.put("政治", "1009");
		tempMap.put("全部", "");

		// 课程类型：
		tempMap.put("复习提高课程", "1");
		tempMap.put("上学期复习提高课程", "6");
		tempMap.put("下学期复习提高课程", "3");
		tempMap.put("预习领先课程", "7");
		tempMap.put("专题课程", "2");
		tempMap.put("知识点课程", "5");

		// 教材版本
		tempMap.put("人教版", "8001");
		tempMap.put("人教A版", "8002");
		tempMap.put("人教B版", "8003");
		tempMap.put("北师大版", "8004");
		tempMap.put("教科版", "8005");
		tempMap.put("鲁教版", "8006");
		tempMap.put("鲁科版", "8007");
		tempMap.put("苏教版", "8008");
		tempMap.put("苏科版", "8009");
		tempMap.put("冀教版", "8010");
		tempMap.put("华师大版", "8011");
		tempMap.put("沪科版", "8012");
		tempMap.put("沪教版", "8013");
		tempMap.put("通用版", "8014");

		courseCodeMap = tempMap;

		gradeSpinner = (Spinner) findViewById(R.main_activity_home.sp1);

		// 设置标题
		gradeSpinner.setPrompt("请选择年级");

		// 设置spinner绑定的数据
		gradeAdapter = ArrayAdapter.createFromResource(this,
				R.array.grade_item, android.R.layout.simple_spinner_item);

		gradeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		gradeSpinner.setAdapter(gradeAdapter);
		gradeSpinner.setOnItemSelectedListener(new GradeSelectedListener(this));

		freeLookListView = (MyListView) findViewById(R.main_activity_home.freelook_listview);

		freeLookListView.setVisibility(View.GONE);

		// The footer row holds the more text and the loading layout, and a tap on the text goes to
		// LoadMoreClickListener.
		View view = LayoutInflater.from(Main_Activity_Home.this).inflate(
				R.layout.list_page_load, null);
		
		moreView = (TextView) view.findViewById(R.id.more_id);
		loadLayout = (LinearLayout) view.findViewById(R.id.load_id);
		moreView.setOnClickListener(new LoadMoreClickListener(this));
		
		freeLookListView.addFooterView(view);
		freeLookAdapter = new ChoiceClassAdapter(Main_Activity_Home.this, (byte) 0);
		freeLookListView.attachAdapter(freeLookAdapter);

		new ListViewHeightHelper(Main_Activity_Home.this).adjustListViewHeight(freeLookListView);
		freeLookListView.setOnItemClickListener(new FreeLookItemClickListener(this));

		searchButton = (ImageButton) findViewById(R.main_activity_home.search_btn);
		searchButton.setOnClickListener(this);

		phoneValidLayout = (LinearLayout) findViewById(R.id.phone_valid);

		galleryView = (DetialGallery) findViewById(R.main_activity_home.gallery);
		galleryAdapter = new TeacherAdapter(Main_Activity_Home.this);
		galleryView.setAdapter(galleryAdapter);
		galleryView.setOnItemClickListener(new TeacherItemClickListener(this));
		// The dialog is shown right before the first request and kept in the same field that
		// onClick reuses.
		progressDialog = ProgressDialog.show(this, "", "loading...", true, true);
		
		TreeMap initParams = new TreeMap();
		if(AppConfig.userId.equals("")){
			initParams.put("commandid", "guestpacklist");
		}else{
			initParams.put("commandid", "packlist");
		}
		initParams.put("userid", AppConfig.userId);
		// The first query uses code 1037 (初一) and 1002 (数学) from the table above, with empty
		// course type and version. The same values are copied into grade, subject, courseType and
		// subVersion so that loadMorePage continues this query.
		initParams.put("grade", "1037");
		grade = "1037";
		initParams.put("subject", "1002");
		subject = "1002";
		initParams.put("coursetype", "");
		courseType = "";
		initParams.put("subversion", "");
		subVersion = "";
		initParams.put("pagenumber", "1");
		initParams.put("rowcount", rowCount + "");
		initParams.put("phpsessid", AppConfig.sessionId);
		initParams.put("mac", AppUtils.getMacAddress(this));
		ApiRequester2 requester = new ApiRequester2();
		TreeMap param = AppUtils.signParams(initParams);
		requester.startPrimaryRequest(param, new SearchCallback(this));
	}

	// 加载下一页课程
	void loadMorePage() {
		TreeMap moreParams = new TreeMap();
		if(AppConfig.userId.equals("")){
			moreParams.put("commandid", "guestpacklist");
		}else{
			moreParams.put("commandid", "packlist");
		}
		moreParams.put("userid", AppConfig.userId);
		moreParams.put("grade", grade);
		moreParams.put("subject", subject);
		moreParams.put("coursetype", courseType);
		moreParams.put("subversion", subVersion);
		// The page number is bumped before the request. After onCreate or a search it is 1, so the
		// first call sends pagenumber 2 with rowcount 8, the next sends 3, and so on.
		pageNumber++;
		moreParams.put("pagenumber", "" + pageNumber);
		System.out.println("add_more_page ==> " + pageNumber);
		moreParams.put("rowcount", "" + rowCount);
		moreParams.put("phpsessid", AppConfig.sessionId);
		moreParams.put("mac", AppUtils.getMacAddress(this));
		new ApiRequester2().startPrimaryRequest(AppUtils.signParams(moreParams), new AddResultCallback(this));
	}

	// 用数组资源为spinner设置数据
	static void populateSpinner(Main_Activity_Home home, Spinner spinner, int arrayResId) {
		// Binds any spinner to a string-array resource using the standard item and dropdown
		// layouts, the same setup that onCreate writes inline for the grade spinner.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(home, arrayResId,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	String grade = "";
	String subject = "";
	String courseType = "";
	String subVersion = "";
	List courses = new ArrayList();
	List items = new ArrayList();
	int rowCount = 8;
	int pageNumber = 1;
	int countdownSeconds = 60;
	/**
	 * Field initializers run in textual order, so this starts at countdownSeconds, which is 60.
	 */
	int remainingSeconds = countdownSeconds;
	CountdownTimerTask countdownTask;
	Timer timer;
	EditText phoneEditText;
	EditText codeEditText;

	Handler handler = new HomeHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the login area and the verification banner follow the
		// current AppConfig.userId and stored preferences after the user returns from other
		// screens.
		if (!TextUtils.isEmpty(AppConfig.userId)) {
			loginLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);
			
			timeView = (TextView)findViewById(R.main_activity_home.time_tv);
			timeView.setText(AppUtils.getChineseDate());
			userIdView = (TextView)findViewById(R.main_activity_home.userid_tv);
			userIdView.setText(AppUtils.getPreference(this, "account"));
			
			// Only the stored value "0" shows the banner. Its close, send and get-code buttons get
			// new listeners on each resume.
			if(AppUtils.getPreference(this, "phonevalid").equals("0")){
                //未验证
				phoneValidLayout.setVisibility(View.VISIBLE);
				phoneEditText = (EditText)findViewById(R.phone_valid.phone_num);
				codeEditText = (EditText)findViewById(R.phone_valid.code);
				closeButton = (Button)findViewById(R.phone_valid.closed);
				closeButton.setOnClickListener(new HideBannerClickListener(this));
				sendButton = (Button)findViewById(R.phone_valid.send);
				sendButton.setOnClickListener(new SmsVerifyClickListener(this));
				getCodeButton = (Button)findViewById(R.phone_valid.btn_getcode);
				getCodeButton.setOnClickListener(new SendCodeClickListener(this));
			}else{
				//已验证 
				phoneValidLayout.setVisibility(View.GONE);
			}
		} else {
			// 未登录
			phoneValidLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			
			loginButton = (Button)findViewById(R.main_activity_home.btn_login);
			ViewUtil.applyStyle(loginButton);
			loginButton.setOnClickListener(new LoginClickListener(this));
			registerButton = (Button)findViewById(R.main_activity_home.btn_regist);
			ViewUtil.applyStyle(registerButton);
			registerButton.setOnClickListener(new RegisterClickListener(this));
		}
		
		// The teacher list is requested on every resume whether or not a user is logged in. The
		// request carries only the command id and goes through ApiRequestSender instead of
		// ApiRequester2.
		TreeMap teacherParams = new TreeMap();
		teacherParams.put("commandid", "famousteachers");
		ApiRequestSender requestSender = new ApiRequestSender();
		TreeMap teacherParam = AppUtils.signParams(teacherParams);
		requestSender.send(teacherParam, new TeacherListCallback(this));
	}
}

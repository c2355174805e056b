/*
 * Course-selection screen. onCreate first fills a table that maps grade, subject, course-type and
 * edition labels to server codes. It then sets up the grade spinner, the title bar, a paged list
 * with a load-more footer and the search button, and finally requests the first "packlist" page
 * with a default grade and subject. Every request is a sorted TreeMap of parameters, signed by
 * AppUtils.signParams and sent through ApiRequester2 with a listener object that receives this
 * activity. The search button sends the selected* strings, while loadFirstPage and addMorePage
 * send the *Code fields. pageNumber is the shared paging counter: search resets it to 1 and
 * addMorePage increments it before each request.
 */
package com.caltelor.appclient.activity.clas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.imageloader.ImageLoader;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;
import com.caltelor.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 课程选择页面
 */
public class Choice_Class extends Activity  implements View.OnClickListener{
	
	/**
	 * Consumes every Back key event, so the default back handling never runs. Only the first,
	 * non-repeated key-down closes the activity with the custom transition; repeats and the key-up
	 * are swallowed.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				finish();
				this.overridePendingTransition(R.anim.in_1, R.anim.out_1);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/****标题栏组件****/
	private TextView titleView;
	/****标题栏组件****/

	
	/****自定义适配器****/
	PackListAdapter listAdapter ;
	/****自定义适配器****/

	
	Handler handler = new ChoiceClassHandler(this);
	public ImageButton backButton;
	public ImageButton searchButton;
	
	
	/****选择器Spinner****/
	Spinner gradeSpinner;
	Spinner subjectSpinner;
	Spinner courseTypeSpinner;
	Spinner subversionSpinner;
	/****选择器Spinner****/
	
	
	/****选择器Adapter****/
	private ArrayAdapter gradeAdapter;
	ArrayAdapter subjectAdapter;
	ArrayAdapter courseTypeAdapter;
	ArrayAdapter subversionAdapter;
	/****选择器Adapter****/

		
	/****选择结果相关数据****/
	int gradeSelected = 999;
	int gradePosition = 999;
	int subjectPosition = 999;
	int courseTypePosition = 999;
	
	String lastGrade = null;
	String lastSubject = null;
	String lastCourseType = null;
	String lastSubversion = null;
	
	String selectedGrade = null;             //本次选择年级
	String selectedSubject = null;           //本次选择科目
	String selectedCourseType = null;        //本次选择课程类型
	String selectedSubversion = null;        //本次选择版本
	
	/**
	 * Label-to-code table. onCreate fills a local map of the same name and stores it here once it
	 * is complete.
	 */
	HashMap codeMap;
	/****选择结果相关数据 ****/
	
	
	/****学段/科目代码块****/
	String gradeCode = "";
	String subjectCode = "";
	String courseTypeCode = "";
	String subversionCode = "";
	/****学段/科目代码块****/
	
	
	/***分页***/
	List items = new ArrayList();
	List pendingItems = new ArrayList();
	/**
	 * Page size sent as rowcount on every request, so each page asks for 8 rows.
	 */
	int rowCount = 8;
	/**
	 * 1-based page counter. Search sets it to 1 and addMorePage increments it before sending, so
	 * the first load-more after a search asks for page 2.
	 */
	int pageNumber = 1;
	private final int initialFlag = 1;
	/***分页***/
	
	
	MyListView listView;
	LayoutInflater inflater;
	
	ProgressDialog progressDialog;
	LinearLayout loadLayout;
	TextView moreText;
    ImageLoader imageLoader;
	
	
	
	@Override
	public void onClick(View view){
		switch(view.getId()){
		case R.choice_class.search_btn:
			this.progressDialog = ProgressDialog.show(this, "", "loading...",true, true);
			// A new search restarts paging, and the request below sends the literal page "1" to
			// match this reset.
			this.pageNumber = 1;
			TreeMap<String,String> sortedParams = new TreeMap<String,String>();
			sortedParams.put("commandid","packlist");
			sortedParams.put("userid",AppConfig.userId);
			// TreeMap accepts null values, so a selection that was never set still goes into the
			// map, as null.
			sortedParams.put("grade",selectedGrade);
			sortedParams.put("subject",selectedSubject);
			sortedParams.put("coursetype",selectedCourseType);	
			sortedParams.put("subversion",selectedSubversion);			
			sortedParams.put("pagenumber","1");
			sortedParams.put("rowcount",this.rowCount+"");
			sortedParams.put("phpsessid",AppConfig.sessionId);
			sortedParams.put("mac",AppUtils.getMacAddress(this));
			// TreeMap iterates its keys in ascending order, so signParams sees the parameters
			// sorted by name, whatever order they were put in.
			new ApiRequester2().startPrimaryRequest(AppUtils.signParams(sortedParams), new CourseSearchListener(this));
			break;
		}
	}
	
	
	/** 加载下一页课程 **/
	static void addMorePage(Choice_Class choiceClass) {
		// Unlike the search button, this sends the current *Code fields, not the selected*
		// strings.
		TreeMap<String,String> sortedParams = new TreeMap<String,String>();
		sortedParams.put("userid",AppConfig.userId);
		sortedParams.put("commandid","packlist");
		sortedParams.put("grade",choiceClass.gradeCode);
		sortedParams.put("subject",choiceClass.subjectCode);
		sortedParams.put("coursetype",choiceClass.courseTypeCode);
		sortedParams.put("subversion",choiceClass.subversionCode);
		// The counter advances before the request is sent. Example: with pageNumber 1, this
		// request asks for page 2 and pageNumber stays 2 whatever the response.
		choiceClass.pageNumber++;
		sortedParams.put("pagenumber",choiceClass.pageNumber+"");
		System.out.println("add_more_page ==> "+choiceClass.pageNumber);
		sortedParams.put("rowcount",choiceClass.rowCount+"");
		sortedParams.put("phpsessid",AppConfig.sessionId);
		sortedParams.put("mac",AppUtils.getMacAddress(choiceClass));
		new ApiRequester2().startPrimaryRequest(AppUtils.signParams(sortedParams), new LoadMoreListener(choiceClass));
	}
	
	
	/**
	 * Instance shortcut for the static addMorePage.
	 */
	void nextPage() {
		addMorePage(this);
	}
	
	
	/**
	 * This method, setSpinnerItems(Spinner,int) and loadVersionArray all forward to the static
	 * three-argument setSpinnerItems, so all three have the same effect.
	 */
	void setSpinnerEntries(Spinner spinner, int arrayResId) {
		setSpinnerItems(this, spinner, arrayResId);
	}
	
	
	void setSpinnerItems(Spinner spinner, int arrayResId) {
		setSpinnerItems(this, spinner, arrayResId);
	}
	
	
	static void loadVersionArray(Choice_Class choiceClass, Spinner spinner, int arrayResId) {
		setSpinnerItems(choiceClass, spinner, arrayResId);
	}
	
	
	/** 用数组资源设置选择器的数据 **/
	static void setSpinnerItems(Choice_Class choiceClass, Spinner spinner, int arrayResId) {
		// A fresh adapter is built from the string-array resource on every call and replaces the
		// spinner's current adapter; the dropdown rows use the platform dropdown layout.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(choiceClass, arrayResId,android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	
	/**
	 * Requests page 1 with the current *Code values through a SearchListener. It does not reset
	 * pageNumber, so a later addMorePage continues from whatever value pageNumber already holds.
	 */
	protected final void loadFirstPage() {
		progressDialog = ProgressDialog.show(this, "", "loading...",true, true);
		TreeMap<String,String> sortedParams = new TreeMap<String,String>();
		sortedParams.put("commandid","packlist");
		sortedParams.put("userid",AppConfig.userId);
		sortedParams.put("grade",this.gradeCode);
		sortedParams.put("subject",this.subjectCode);
		sortedParams.put("coursetype",this.courseTypeCode);
		sortedParams.put("subversion",this.subversionCode);
		sortedParams.put("pagenumber","1");
		sortedParams.put("rowcount",this.rowCount+"");
		sortedParams.put("phpsessid",AppConfig.sessionId);
		sortedParams.put("mac",AppUtils.getMacAddress(this));
		new ApiRequester2().startPrimaryRequest(AppUtils.signParams(sortedParams), new SearchListener(this));
	}
	
	
	/**
	 * The views, adapter and footer are all created before the initial request, which is the last
	 * step of this method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_class); 
		ApplicationManage.getInstance().addActivity(this);
		
		imageLoader=new ImageLoader();
		
		//初始化选择器代码放置区
		HashMap codeMap = new HashMap();
		// Keys are label strings and values are codes. A lookup must match a label exactly, or it
		// returns null.
		codeMap.put("初一", "1037");
		codeMap.put("初二", "1038");
		codeMap.put("初三", "1039");
		codeMap.put("高一", "1040");
		codeMap.put("高二", "1041");
		codeMap.put("高三", "1042");
		
		//科目Code
		codeMap.put("语文", "1001");
		codeMap.put("数学", "1002");
		codeMap.put("数学（理）", "1010");
		codeMap.put("数学（文）", "1011");
		codeMap.put("英语", "1003");
		codeMap.put("物理", "1004");
		codeMap.put("化学", "1005");
		codeMap.put("生物", "1006");
		codeMap.put("历史", "1007");
		codeMap.put("地理", "1008");
		codeMap.put("政治", "1009");
		// This label maps to an empty code, the same empty value onCreate sends for course type
		// and edition to mean no filter.
		codeMap.put("全部", "");
		
		//课程类型
		codeMap.put("复习提高课程", "1");
		codeMap.put("上学期复习提高课程", "6");
		codeMap.put("下学期复习提高课程", "3");
		codeMap.put("预习领先课程", "7");
		codeMap.put("专题课程", "2");
		codeMap.put("知识点课程", "5");
		
		//版本Code
		codeMap.put("人教版", "8001");
		codeMap.put("人教A版", "8002");
		codeMap.put("人教B版", "8003");
		codeMap.put("北师大版", "8004");
		codeMap.put("教科版", "8005");
		codeMap.put("鲁教版", "8006");
		codeMap.put("鲁科版", "8007");
		codeMap.put("苏教版", "8008");
		codeMap.put("苏科版", "8009");
		codeMap.put("冀教版", "8010");
		codeMap.put("华师大版", "8011");
		codeMap.put("沪科版", "8012");
		codeMap.put("沪教版", "8013");
		codeMap.put("通用版", "8014");
	
		this.codeMap=codeMap;
	    
		//初始化年级选择器
		this.gradeSpinner=(Spinner)findViewById(R.choice_class.sp1);
		gradeSpinner.setPrompt("请选择年级");
		gradeAdapter = ArrayAdapter.createFromResource(this, R.array.grade_item,android.R.layout.simple_spinner_item);
		gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		gradeSpinner.setAdapter(gradeAdapter);
		gradeSpinner.setOnItemSelectedListener(new GradeSelectListener(this));
		/** 初始化年级选择器**/
		
				
		inflater = LayoutInflater.from(this);
		backButton = (ImageButton) this.findViewById(R.title.title_back);
		ViewUtil.setupBackButton(backButton);
		backButton.setOnClickListener(new CloseActivityListener(this));
		this.titleView =(TextView) findViewById(R.title.title_tv);
		this.titleView.setText("课程选择");
		
		
		
		listView = (MyListView) super.findViewById(R.choice_class.freelook_listview);
		// Starts hidden; nothing in onCreate makes it visible again.
		listView.setVisibility(View.GONE);
		
		
		// The footer view carries the more-text, which triggers ReloadClickListener, and the
		// loading layout. It is added before the list adapter is set.
		View view = LayoutInflater.from(this).inflate(R.layout.list_page_load,null);
		moreText = (TextView)view.findViewById(R.id.more_id);
		loadLayout = (LinearLayout)view.findViewById(R.id.load_id);
		moreText.setOnClickListener(new ReloadClickListener(this));
		listView.addFooterView(view);				
		listAdapter = new PackListAdapter(this);
		listView.setListAdapter(listAdapter);
		listView.setRefreshListener(new ChoiceRefreshListener(this));
		listView.setOnItemClickListener(new PackItemClickListener(this));
		    	
    	
		/**选择器**/
		searchButton = (ImageButton)this.findViewById(R.choice_class.search_btn);
		searchButton.setOnClickListener(this);
		// An indeterminate, cancelable dialog shown for the initial request.
		this.progressDialog = ProgressDialog.show(this, "", "loading...",true, true);
		TreeMap<String,String> sortedParams = new TreeMap<String,String>();
		sortedParams.put("commandid","packlist");
		sortedParams.put("userid",AppConfig.userId);
		// Each default value is written both into the request and into its matching *Code field,
		// so the first load-more repeats this filter: grade 1037, subject 1002, and empty course
		// type and edition.
		sortedParams.put("grade","1037");
		gradeCode="1037";
		sortedParams.put("subject","1002");
		subjectCode="1002";
		// The default subject code is also stored in the shared AppConfig.
		AppConfig.currentSubjectCode=this.subjectCode;
		sortedParams.put("coursetype","");
		courseTypeCode="";
		sortedParams.put("subversion","");
		subversionCode="";
		sortedParams.put("pagenumber","1");
		sortedParams.put("rowcount",this.rowCount+"");
		sortedParams.put("phpsessid",AppConfig.sessionId);
		sortedParams.put("mac",AppUtils.getMacAddress(this));
		// This first response goes to a SearchRetryListener, not the SearchListener that
		// loadFirstPage uses.
		new ApiRequester2().startPrimaryRequest(AppUtils.signParams(sortedParams), new SearchRetryListener(this));
				
	}

}

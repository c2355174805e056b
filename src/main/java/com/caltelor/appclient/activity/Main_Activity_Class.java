/*
 * Shows a paged list of courses for the user in AppConfig.userId, filtered by a grade code and a
 * subject code. onCreate builds a name-to-code dictionary and wires the grade spinner, the buttons
 * and the list to listener and adapter objects that each receive this activity. It also adds a
 * list footer holding a load-more button and a loading bar. Every list request is a TreeMap of
 * parameters passed through AppUtils.signParams and sent with ApiRequester2: onResume and
 * loadCourseList ask for page 1, and loadNextPage asks for the following page. The gradeCode,
 * subjectCode, pageNumber and rowCount fields are the shared state those request builders read.
 */
package com.caltelor.appclient.activity;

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
import com.caltelor.appclient.activity.clas.ApiRequester2;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;
import com.caltelor.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 我的课程
 */
public class Main_Activity_Class extends Activity {

    /**
     * 返回按钮
     */
    public ImageButton backButton;
    /**
     * 图片加载器
     */
    com.caltelor.appclient.imageloader.ImageLoader imageLoader;
    /**
     * 选择按钮
     */
    public ImageButton selectButton;
    /**
     * 搜索按钮
     */
    public ImageButton searchButton;

    /**
     * 标题文字
     */
    private TextView titleText;
    /**
     * 学习阶段列表
     */
    Spinner gradeSpinner;
    /**
     * 学科列表
     */
    Spinner subjectSpinner;
    /**
     * 学习阶段数据源
     */
    private ArrayAdapter gradeAdapter;
    /**
     * 学科数据源
     */
    ArrayAdapter subjectAdapter;
    /**
     * 名称和代码对应字典
     */
    HashMap courseCodeMap;
    /**
     * 加载视图接口
     */
    LayoutInflater inflater;
    /**
     * 列表控件
     */
    MyListView courseList;
    /**
     * 课程列表数据源
     */
    CourseListAdapter courseAdapter;
    /**
     * 加载更多按钮
     */
    TextView moreButton;
    /**
     * 加载条
     */
    LinearLayout loadingBar;
    /**
     * 年级名称
     */
    String gradeName = null;
    /**
     * 学科名称
     */
    String subjectName = null;
    /**
     * 选中的年级代码
     */
    String selectedGradeCode = null;
    /**
     * 选中的科目代码
     */
    String selectedSubjectCode = null;

    /**
     * 年级代码
     */
    String gradeCode = "";
    /**
     * 科目代码
     */
    String subjectCode = "";

    /**
     * 课程数据
     */
    List<ClassInfo> courseItems = new ArrayList<ClassInfo>();
    /**
     * 分页课程数据
     */
    List pageItems = new ArrayList();
    /**
     * 返回数据条数
     */
    int rowCount = 8;
    /**
     * 当前页码
     */
    int pageNumber = 1;
    /**
     * 初始页码
     */
    private final int firstPage = 1;
    Handler handler = new ClassHandler(this);

    /**
     * 为下拉列表设置数据源
     */
    static void bindSpinnerItems(Main_Activity_Class activity, Spinner spinner, int arrayResId) {
        // Builds the adapter from a string-array resource, so the spinner shows that resource's
        // strings; only the adapter is replaced, and any selection listener already on the spinner
        // is kept.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, arrayResId, android.R.layout.simple_spinner_item);
        /** 下拉列表 */
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Delegates to bindSpinnerItems with this activity as the context; any spinner and array
     * resource may be passed.
     */
    void setGradeItems(Spinner spinner, int arrayResId) {
        bindSpinnerItems(this, spinner, arrayResId);
    }

    /**
     * Instance entry point for paging; all the work, including advancing pageNumber, happens in
     * loadNextPage.
     */
    void loadMoreCourses() {
        loadNextPage(this);
    }

    /**
     * 加载下一页课程数据
     */
    static void loadNextPage(Main_Activity_Class activity) {
        // A TreeMap keeps the parameters sorted by key, and that sorted map is what signParams
        // receives.
        TreeMap params = new TreeMap();
        params.put("commandid", "mypacklist");
        params.put("grade", activity.gradeCode);
        params.put("subject", activity.subjectCode);
        params.put("userid", AppConfig.userId);
        // pageNumber is raised before it is written, so after onResume sets it to 1 the first call
        // asks for page 2, then 3, and so on; the counter moves as soon as the request is built,
        // before any reply arrives.
        activity.pageNumber++;
        params.put("pagenumber", activity.pageNumber + "");
        System.out.println("add_more_page ==> " + activity.pageNumber);
        params.put("rowcount", activity.rowCount + "");
        params.put("phpsessid", AppConfig.sessionId);
        params.put("mac", AppUtils.getMacAddress(activity));
        /** 获取数据 */
        ApiRequester2 apiRequester = new ApiRequester2();
        TreeMap url = AppUtils.signParams(params);
        // AddClassCallback is given the activity, so its reply handling can reach the lists,
        // adapters and counters held here.
        apiRequester.startPrimaryRequest(url, new AddClassCallback(activity));
    }

    /**
     * 加载课程数据
     */
    protected final void loadCourseList() {
        // The dialog is indeterminate and cancelable, so the user can dismiss it with Back while
        // the request runs.
        progressDialog = ProgressDialog.show(Main_Activity_Class.this, "", "loading...", true, true);
        TreeMap params = new TreeMap();
        params.put("commandid", "mypacklist");
        params.put("grade", gradeCode);
        params.put("subject", subjectCode);
        String mac = AppUtils.getMacAddress(Main_Activity_Class.this);
        params.put("userid", AppConfig.userId);
        // Always asks for page 1 with the current gradeCode and subjectCode; the pageNumber field
        // is not changed here.
        params.put("pagenumber", "1");
        params.put("rowcount", rowCount + "");
        params.put("phpsessid", AppConfig.sessionId);
        params.put("mac", mac);
        /** 获取数据 */
        ApiRequester2 apiRequester = new ApiRequester2();
        // 设置参数
        TreeMap url = AppUtils.signParams(params);
        // Replies go to SearchClassCallback, while onResume uses SearchClassFallbackCallback and
        // loadNextPage uses AddClassCallback.
        apiRequester.startPrimaryRequest(url, new SearchClassCallback(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean returnValue = false;
        // Back is consumed in every case: only the first ACTION_DOWN with repeat count 0 acts, and
        // key-up or auto-repeat events return true without doing anything; every other key goes to
        // the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // getParent() must be a MainActivity, so this screen works only when hosted inside
                // one; otherwise the cast fails, or getParent() is null.
                if (event.getRepeatCount() == 0) {
                    ((MainActivity) getParent()).selectHomeTab();
                    return true;
                }
            }
            returnValue = true;
        }
        else {
            returnValue = super.dispatchKeyEvent(event);
        }
        return returnValue;
    }
    /** 提示框 */
    ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_activity_class);
        ApplicationManage.getInstance().addActivity(this);
        /** 初始化数据源 */
        imageLoader=new com.caltelor.appclient.imageloader.ImageLoader();
        // Grade, subject, package type and edition names share one map, so a name repeated across
        // groups would overwrite the earlier code. 全部 maps to the empty string, the same value
        // gradeCode and subjectCode start with.
        HashMap hashMap = new HashMap();
        //年级
        hashMap.put("初一", "1037");
        hashMap.put("初二", "1038");
        hashMap.put("初三", "1039");
        hashMap.put("高一", "1040");
        hashMap.put("高二", "1041");
        hashMap.put("高三", "1042");

        //科目
        hashMap.put("语文", "1001");
        hashMap.put("数学", "1002");
        hashMap.put("数学（理）", "1010");
        hashMap.put("数学（文）", "1011");
        hashMap.put("英语", "1003");
        hashMap.put("物理", "1004");
        hashMap.put("化学", "1005");
        hashMap.put("生物", "1006");
        hashMap.put("历史", "1007");
        hashMap.put("地理", "1008");
        hashMap.put("政治", "1009");
        hashMap.put("全部","");

        //包类型
        hashMap.put("复习提高课程", "1");
        hashMap.put("上学期复习提高课程", "6");
        hashMap.put("下学期复习提高课程", "3");
        hashMap.put("预习领先课程", "7");
        hashMap.put("专题课程", "2");
        hashMap.put("知识点课程", "5");

        //版本
        hashMap.put("人教版", "8001");
        hashMap.put("人教A版", "8002");
        hashMap.put("人教B版", "8003");
        hashMap.put("北师大版", "8004");
        hashMap.put("教科版", "8005");
        hashMap.put("鲁教版", "8006");
        hashMap.put("鲁科版", "8007");
        hashMap.put("苏教版", "8008");
        hashMap.put("苏科版", "8009");
        hashMap.put("冀教版", "8010");
        hashMap.put("华师大版", "8011");
        hashMap.put("沪科版", "8012");
        hashMap.put("沪教版", "8013");
        hashMap.put("通用版", "8014");

        courseCodeMap = hashMap;

        /** 获取主要控件引用 */
        gradeSpinner = (Spinner) this.findViewById(R.main_activity_class.sp1);
        /** 提示语 */
        gradeSpinner.setPrompt("请选择年级");
        gradeAdapter = ArrayAdapter.createFromResource(this, R.array.grade_item, android.R.layout.simple_spinner_item);
        /** 下拉列表 */
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);
        // GradeSelectListener holds the activity so that a selection can change the activity's
        // fields.
        gradeSpinner.setOnItemSelectedListener(new GradeSelectListener(Main_Activity_Class.this));
        /** 加载视图接口 */
        inflater = LayoutInflater.from(this);
        /** 获取返回按钮引用 */
        backButton = (ImageButton) this.findViewById(R.title.title_back);
        ViewUtil.setupButton(backButton);
        backButton.setOnClickListener(new ClassTabClickListener(Main_Activity_Class.this));
        /** 获取标题文字控件引用 */
        titleText = (TextView) this.findViewById(R.title.title_tv);
        titleText.setText("我的课程");
        courseList = (MyListView) this.findViewById(R.main_activity_class.listview);
        courseList.setVisibility(View.GONE);

        /**
         * 新增加载更多项
         */
        View view = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);
        moreButton = (TextView) view.findViewById(R.id.more_id);
        loadingBar = (LinearLayout) view.findViewById(R.id.load_id);
        moreButton.setOnClickListener(new ClassRefreshClickListener(Main_Activity_Class.this));
        // Passing false makes the footer non-selectable, so item click listeners skip it and only
        // the load-more button's own listener reacts. The footer is added before bindAdapter is
        // called.
        courseList.addFooterView(view, null, false);
        /** 数据源 */
        courseAdapter = new CourseListAdapter(Main_Activity_Class.this);
        /** 提交数据源 */
        courseList.bindAdapter(courseAdapter);
        courseList.setOnRefreshListener(new ClassViewRefreshListener(Main_Activity_Class.this));
        /** 加入项监听 */
        courseList.setOnItemClickListener(new PackItemClickListener(this));
        courseList.setOnItemLongClickListener(new ClassItemLongClickListener(this));

        selectButton = (ImageButton) this.findViewById(R.main_activity_class.select_btn);
        ViewUtil.setupButton(selectButton);
        selectButton.setOnClickListener(new ClassSelectClickListener(Main_Activity_Class.this));

        searchButton = (ImageButton) this.findViewById(R.main_activity_class.search_btn);
        ViewUtil.setupButton(searchButton);
        searchButton.setOnClickListener(new MyPackListClickListener(Main_Activity_Class.this));

    }

    /**
     * 恢复
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets the filter to grade 1037 (初一 in courseCodeMap) and subject 1002 (数学)
        // and reloads page 1. Any selection made before leaving the screen is not kept.
        progressDialog = ProgressDialog.show(Main_Activity_Class.this, "", "loading...", true, true);
        TreeMap params = new TreeMap();
        params.put("commandid", "mypacklist");
        params.put("grade", "1037");
        gradeCode = "1037";
        params.put("subject", "1002");
        subjectCode = "1002";
        // pageNumber goes back to 1 together with the codes, so the next loadNextPage call asks
        // for page 2 of this fixed filter.
        pageNumber = 1;
        String mac = AppUtils.getMacAddress(Main_Activity_Class.this);
        params.put("userid", AppConfig.userId);
        params.put("pagenumber", "1");
        params.put("rowcount", rowCount + "");
        params.put("phpsessid", AppConfig.sessionId);
        params.put("mac", mac);
        /** 获取数据 */
        ApiRequester2 apiRequester = new ApiRequester2();
        // 设置参数
        TreeMap url = AppUtils.signParams(params);
        apiRequester.startPrimaryRequest(url, new SearchClassFallbackCallback(this));

    }
}

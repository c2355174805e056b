/*
 * Hosts the app's five tabs in a TabHost and switches between them from a RadioGroup. The home tab
 * is always open; the other four need a logged-in user whenever a network is available. Other code
 * steers this activity through static state: pendingTab picks a tab at the next onResume, and
 * AppConfig.backToHome returns to home, and both are cleared once used. onPause applies a one-off
 * transition from AnimConfig, and onStart/onStop report the activity to EasyTracker.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Silences deprecation warnings from TabActivity, TabHost and Resources.getDrawable.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity implements
        RadioGroup.OnCheckedChangeListener {

    public RadioGroup radioGroup;
    /**
     * Shared static field set in onCreate. selectHomeTab and the tab switching read it, so they
     * must not run before onCreate.
     */
    public static TabHost tabHost;
    /**
     * Tab number 2 to 5 to select at the next onResume; 0 or any other value leaves the current
     * tab alone. onResume resets it to 0, so each request fires once.
     */
    public static int pendingTab = 0;

    private Intent homeIntent, personalIntent, classIntent, downloadIntent, systemIntent;

    /**
     * Builds one tab whose label comes from a string resource, whose icon comes from a drawable
     * resource and whose content is an activity intent.
     */
    private TabHost.TabSpec createTabSpec(String tag, int stringId, int drawableId, Intent intent) {
    	return tabHost.newTabSpec(tag).setIndicator(getString(stringId), getResources().getDrawable(drawableId)).setContent(intent);
    }
    
    private void showLoginRequiredDialog() {
    	AlertDialog.Builder b = new AlertDialog.Builder(this);
        
        b.setCancelable(true);
        b.setTitle("您还没有登录");
        b.setIcon(android.R.drawable.ic_menu_info_details);
        b.setMessage("请您先登录博学");
        b.setPositiveButton("登录", new ToLoginDialogListener(this));
        b.setNegativeButton("取消", null);
        b.create().show();
    }
    
    /**
     * Checking the first button already routes to home through onCheckedChanged. Setting the tab
     * directly as well covers the case where the button was already checked, because then no
     * change event fires.
     */
    public final void selectHomeTab() {
    	radioGroup.check(R.id.radio_button1);
        tabHost.setCurrentTabByTag("main_activity_1");
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.radio_button1:
            tabHost.setCurrentTabByTag("main_activity_1");
            break;
        case R.id.radio_button2:
            // Login is required only when a network is available; offline, the tab opens even
            // without a user id. On refusal the home button is checked, which runs this listener
            // again and shows the home tab.
            if (AppUtils.isNetworkAvailable(this)
                    && TextUtils.isEmpty(AppConfig.userId)) {
                showLoginRequiredDialog();
                radioGroup.check(R.id.radio_button1);
            } else {
                tabHost.setCurrentTabByTag("main_activity_2");
            }
            break;
        case R.id.radio_button3:
            if (AppUtils.isNetworkAvailable(this)
                    && TextUtils.isEmpty(AppConfig.userId)) {
                showLoginRequiredDialog();
                radioGroup.check(R.id.radio_button1);
            } else {
                tabHost.setCurrentTabByTag("main_activity_3");
            }
            break;
        case R.id.radio_button4:
            if (AppUtils.isNetworkAvailable(this)
                    && TextUtils.isEmpty(AppConfig.userId)) {
                showLoginRequiredDialog();
                radioGroup.check(R.id.radio_button1);
            } else {
                tabHost.setCurrentTabByTag("main_activity_4");
            }
            break;
        case R.id.radio_button5:
            if (AppUtils.isNetworkAvailable(this)
                    && TextUtils.isEmpty(AppConfig.userId)) {
                showLoginRequiredDialog();
                radioGroup.check(R.id.radio_button1);
            } else {
                tabHost.setCurrentTabByTag("main_activity_5");
            }
            break;
        default:
            break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; nothing is rebuilt here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            System.out.println("横屏横屏横屏横屏横屏横屏横屏横屏横屏横屏横屏横屏");
        } else {
            System.out.println("竖屏竖屏竖屏竖屏竖屏竖屏竖屏竖屏竖屏竖屏竖屏竖屏");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ApplicationManage.getInstance().addActivity(this);

        this.radioGroup = (RadioGroup) findViewById(R.id.main_tab);
        radioGroup.setOnCheckedChangeListener(this);

        this.homeIntent = new Intent(this, Main_Activity_Home.class);
        this.personalIntent = new Intent(this, Main_Activity_Personal.class);
        this.classIntent = new Intent(this, Main_Activity_Class.class);
        this.downloadIntent = new Intent(this, Main_Activity_Download.class);
        this.systemIntent = new Intent(this, Main_Activity_System.class);
        
        // The five tags added here must match those in onCheckedChanged and selectHomeTab, or the
        // radio buttons cannot reach their tabs.
        MainActivity.tabHost = getTabHost();
        MainActivity.tabHost.addTab(createTabSpec("main_activity_1", R.string.main_home, R.drawable.icon_1_n, this.homeIntent));
        MainActivity.tabHost.addTab(createTabSpec("main_activity_2", R.string.main_personal, R.drawable.icon_2_n, this.personalIntent));
        MainActivity.tabHost.addTab(createTabSpec("main_activity_3", R.string.main_class, R.drawable.icon_3_n, this.classIntent));
        MainActivity.tabHost.addTab(createTabSpec("main_activity_4", R.string.main_download, R.drawable.icon_4_n, this.downloadIntent));
        MainActivity.tabHost.addTab(createTabSpec("main_activity_5", R.string.main_sys, R.drawable.icon_5_n, this.systemIntent));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu can show, but adds no items of its own here.
        return true;
    }
    
    @Override
    protected void onDestroy() {
        System.out.println("MainActivity的onDestroy");
        super.onDestroy();
    }

    @Override
       public boolean onOptionsItemSelected(MenuItem item) {
           boolean handled = false;
           switch (item.getItemId()) {
           // Item id 0 shares a fixed promotional text through a chooser. Other ids return false,
           // so the default handling runs.
           case 0:
               {
                   Intent intent = new Intent(Intent.ACTION_SEND);
                   intent.setType("text/plain");
                   intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                   intent.putExtra(Intent.EXTRA_TEXT, "我最近在用博学课堂的APP看线上教学视频,非常棒,你也一起来试试吧!");
                   startActivity(Intent.createChooser(intent, getTitle()));
                   handled = true;
               }
               break;
           }
           return handled;
       }
    
    @Override
    protected void onPause() {
        // The animations apply only when both are set. They are reset at once, so a later pause
        // uses the default transition.
        if (AnimConfig.inAnim != 0 && AnimConfig.outAnim != 0) {
            super.overridePendingTransition(AnimConfig.inAnim, AnimConfig.outAnim);
            AnimConfig.resetAnimations();
        }
        
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Maps pendingTab 2 to 5 to its radio button. Checking the button runs onCheckedChanged,
        // so the login gate still applies.
        switch (pendingTab) {
        case 2:
            this.radioGroup.check(R.id.radio_button2);
            break;
        case 3:
            this.radioGroup.check(R.id.radio_button3);
            break;
        case 4:
            this.radioGroup.check(R.id.radio_button4);
            break;
        case 5:
            this.radioGroup.check(R.id.radio_button5);
            break;
        default:
            break;
        }
        
        pendingTab = 0;
        
        // Runs after the pendingTab step, so a pending return to home wins over a pending tab
        // request.
        if (AppConfig.backToHome) {
        	this.selectHomeTab();
        	AppConfig.backToHome = false;
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // EasyTracker starts and stops tracking along with the activity's visible lifetime.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
    
}

/*
 * Shows a registration-success screen with the account, password and grade. Account and password
 * come from AppConfig.UserAccount. The grade text is read from preferences using the value of
 * UserAccount.getLevel() as the key. The title back button and the back key only finish this
 * screen, while the login button opens LoginActivity and then finishes.
 */
package com.caltelor.appclient.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ViewUtil;

/**
 * 注册成功页面
 */
public class LoginSuccessShow extends Activity
{
	/** 返回按钮 */
	public ImageButton backButton;
	/** 标题 */
	private TextView titleText;
	/** 账号 */
	private TextView accountText; 
	/** 密码 */
	private TextView passwordText; 
	/** 级别 */
	private TextView levelText; 
	
	/** 返回登陆按钮 */
	private Button loginButton;

	@Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.loginsuccessshow);
        
        // Registered with ApplicationManage like the other screens in this package.
        ApplicationManage.getInstance().addActivity(this);
        
        backButton = (ImageButton) findViewById(R.title.title_back);
    		ViewUtil.setTouchEffect(backButton);
        backButton.setOnClickListener(new SuccessBackListener(LoginSuccessShow.this));
        
        titleText = (TextView) findViewById(R.title.title_tv);
        titleText.setText("注册成功");
        
        accountText = (TextView) findViewById(R.loginsuccessshow.tv1);
        // Both texts come from AppConfig.UserAccount, so it must be filled before this screen is
        // opened.
        accountText.setText("账号: " + AppConfig.UserAccount.getAccount());
        
        passwordText = (TextView) findViewById(R.loginsuccessshow.tv2);
        passwordText.setText("密码: " +  AppConfig.UserAccount.getPassword());
        
        levelText = (TextView) findViewById(R.loginsuccessshow.tv3);
        // getLevel() serves as the preference key here, so what appears is whatever is stored
        // under that key, not the level value itself.
        levelText.setText("年级: " + AppUtils.getPreference(LoginSuccessShow.this, AppConfig.UserAccount.getLevel()));
        
        loginButton = (Button) findViewById(R.loginsuccessshow.login);
        // Unlike the back button, this path opens LoginActivity before finishing.
        loginButton.setOnClickListener(new SuccessLoginListener(LoginSuccessShow.this));
    }
    
    /**
     * Dispatch onKeyDown
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the first ACTION_DOWN of back finishes; every back event, including the release,
        // returns true, so the default back handling never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0)
            {
            	finish();
            	overridePendingTransition(R.anim.in_1, R.anim.out_1);
            }

            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}

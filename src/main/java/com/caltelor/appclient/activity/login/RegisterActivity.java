/*
 * Shows the registration form and owns the state its listeners share. SendCodeListener checks the
 * phone number and starts countdownTimer with a RegisterTimerTask; CountdownHandler counts
 * remainingSeconds down from countdownLength and re-enables sendCodeButton. canRequestCode blocks
 * a second code request while a countdown runs. ClearFormListener empties the fields,
 * RegisterClickListener handles submit, and back, by key or title button, opens a fresh
 * LoginActivity.
 */
package com.caltelor.appclient.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.util.ViewUtil;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册页面
 */
public class RegisterActivity extends Activity
{
	/**
	 * Check phone number format is valid or not
	 * @param phone phone number string
	 * @return true if is valid, otherwise false
	 */
	public static boolean isValidPhone(String phone)
	{
        // Matches 11-character strings made of a prefix from the listed groups (13x, 14 plus one
        // bracketed character, 15x other than 154, or 18x) followed by eight digits; for example
        // "13812345678" matches and "12345678901" does not.
        String regexStr = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(phone);
        // matches() needs the whole string to fit, so leading or trailing spaces make it fail.
        return matcher.matches();
	}
	
	/**
	 * Check email format is valid or not
	 * @param email email string
	 * @return true if is valid, otherwise false
	 */
	static boolean isValidEmail(String email)
	{
        return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
                .matcher(email).matches();
	}
	
	/** 返回按钮 */
	public ImageButton backButton;
	
	/**
	 * Title text
	 */
	private TextView titleText;
	
	/** 邮箱输入框 */
	EditText emailInput;
	
	/** 密码输入框 */
	EditText passwordInput;
	
	/** 密码输入框 */
	EditText confirmInput;
	
	 /** 手机号输入框 */
	EditText phoneInput;
	
	 /** 验证码输入框 */
	EditText codeInput;
	
	/** 年级spinner */
	Spinner gradeSpinner;
	
	/**
	 * Labels shown in gradeSpinner in this order, from the first to the sixth grade level.
	 */
	private static final String[] GRADE_NAMES =
	    {
	        "初一",
	        "初二",
	        "初三",
	        "高一",
	        "高二",
	        "高三",
        };
	
	/** 重置 */
	private ImageButton resetButton;
	
	/** 提交 */
	private ImageButton doneButton;
	
	/** 获取短信验证码 */
	Button sendCodeButton;
	
	/** Countdown timer */
	Timer countdownTimer;
	
	/** Check post send code or not */
	boolean canRequestCode = true;
	
	/** Set countdown period */
	int countdownLength = 60;
	
	/** Remaining time */
	int remainingSeconds = countdownLength;
	
	/** RegisterTimerTask */
	RegisterTimerTask countdownTask;
	
	/** ProgressDialog */
	ProgressDialog progressDialog;
	
	/**
	 * Handler
	 */
	Handler handler = new CountdownHandler(this);

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.register);
        
        backButton = (ImageButton) findViewById(R.title.title_back);
        ViewUtil.setTouchEffect(backButton);
        backButton.setOnClickListener(new RegisterBackListener(this));
        
        titleText = (TextView) findViewById(R.title.title_tv);
        titleText.setText("用户注册");
        
        emailInput  = (EditText) findViewById(R.register.ed1);
        // The email field gets an email keyboard; the other fields keep the input types set by the
        // layout.
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordInput   = (EditText) findViewById(R.register.ed2);
        confirmInput    = (EditText) findViewById(R.register.ed3);
        phoneInput = (EditText) findViewById(R.register.ed5);
        codeInput = (EditText) findViewById(R.register.ed6);
        
        gradeSpinner = (Spinner) findViewById(R.register.sp6);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, GRADE_NAMES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(adapter);
        // Selections are reported to RegisterSpinnerListener, which holds this activity.
        gradeSpinner.setOnItemSelectedListener(new RegisterSpinnerListener(RegisterActivity.this));
        gradeSpinner.setVisibility(View.VISIBLE);
        
        sendCodeButton = (Button) findViewById(R.register.btn_getcode);
        sendCodeButton.setOnClickListener(new SendCodeListener(RegisterActivity.this));
        
        resetButton = (ImageButton) findViewById(R.register.reset);
        ViewUtil.setTouchEffect(resetButton);
        resetButton.setOnClickListener(new ClearFormListener(RegisterActivity.this));
        
        doneButton = (ImageButton) findViewById(R.register.done);
        ViewUtil.setTouchEffect(doneButton);
        // Submit is handled by RegisterClickListener, which reads the same package-visible fields.
        doneButton.setOnClickListener(new RegisterClickListener(RegisterActivity.this));
        
        ApplicationManage.getInstance().addActivity(this);
    }
    
    /**
     * Dispatch onKeyDown
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Unlike LoginActivity, back here starts a new LoginActivity before finishing, because
        // LoginActivity finished itself when it opened registration.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0)
            {
            	Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            	startActivity(intent);
            	finish();
            	overridePendingTransition(R.anim.in_1, R.anim.out_1);
            }

            // Every back event is consumed, so the first ACTION_DOWN is the only one that
            // navigates.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}

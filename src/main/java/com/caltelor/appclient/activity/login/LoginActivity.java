/*
 * Shows the login screen: it fills the account and password fields from saved preferences, shows
 * the auto-login state, and on the login button checks the fields, builds a sorted parameter map,
 * signs it and hands it to LoginRequester with a LoginResultCallback. That callback reads
 * accountInput, passwordInput, progressDialog and downloadDao from this activity, which is why
 * those fields are package-visible. The register link replaces this screen with RegisterActivity,
 * and back, by key or title button, finishes with the shared transition animation.
 */
package com.caltelor.appclient.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;
import com.caltelor.util.ViewUtil;

import java.util.TreeMap;

/**
 * 登录页面
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    /** 返回按钮 */
    public ImageButton backButton;

    /** 登录按钮 */
    private ImageButton loginButton;

    /** QQ登录按钮 */
    private ImageButton qqLoginButton;

    /** 账号输入框 */
    EditText accountInput;

    /** 密码输入框 */
    EditText passwordInput;

    /** 自动登录 */
    ImageView autoLoginImage;

    /** 自动登录父控件 */
    private LinearLayout autoLoginLayout;

    /** 标题栏文字 */
    private TextView titleText;

    /** 注册按钮 */
    private TextView registerView;

    /** DownloadDao */
    DownloadDao downloadDao;

    /** ProgressDialog */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);

        // Registers this screen with ApplicationManage, as the other activities in this package
        // do.
        ApplicationManage.getInstance().addActivity(this);

        // The DAO stays open for the activity's lifetime and is closed in onDestroy;
        // PostLoginThread calls pauseUnfinished on it after a successful login.
        downloadDao = new DownloadDao(this);

        backButton = (ImageButton) findViewById(R.title.title_back);
        ViewUtil.setTouchEffect(backButton);
        backButton.setOnClickListener(new LoginFinishListener(this));

        titleText = (TextView) findViewById(R.title.title_tv);
        titleText.setText("用户登录");

        loginButton = (ImageButton) findViewById(R.login.loginButton);
        ViewUtil.setTouchEffect(loginButton);
        loginButton.setOnClickListener(this);

        qqLoginButton = (ImageButton) findViewById(R.login.qq_login);
        ViewUtil.setTouchEffect(qqLoginButton);
        qqLoginButton.setOnClickListener(this);

        registerView = (TextView) findViewById(R.login.register_tv);
        registerView.setOnClickListener(this);

        accountInput = (EditText) findViewById(R.login.account);
        passwordInput = (EditText) findViewById(R.login.password);

        // Saved credentials are restored only when both are non-empty, so a stored account without
        // a stored password leaves both fields blank.
        if (!TextUtils.isEmpty(AppUtils.getPreference(LoginActivity.this, "account"))
                && !TextUtils.isEmpty(AppUtils.getPreference(LoginActivity.this, "password"))) {
            accountInput.setText(AppUtils.getPreference(LoginActivity.this, "account"));
            passwordInput.setText(AppUtils.getPreference(LoginActivity.this, "password"));
        }

        // 初始化自动登录
        autoLoginImage = (ImageView) findViewById(R.login.auto_img);
        // A stored value other than "1" or "0" leaves the image as the layout defines it.
        if (AppUtils.getPreference(LoginActivity.this, "sys_autologin").equals("1")) {
            autoLoginImage.setImageResource(R.drawable.warning_yes);
        } else if (AppUtils.getPreference(LoginActivity.this, "sys_autologin").equals("0")) {
            autoLoginImage.setImageResource(R.drawable.warning_no);
        }
        autoLoginLayout = (LinearLayout) findViewById(R.login.auto_login);
        // The listener writes to autoLoginImage, so the image must be looked up before this click
        // handler is attached.
        autoLoginLayout.setOnClickListener(new AutoLoginToggleListener(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event is consumed: only the first ACTION_DOWN, with repeat count 0, finishes
        // the screen, so key repeats and the release cannot finish it again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                finish();
                overridePendingTransition(R.anim.in_1, R.anim.out_1);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards a DAO that was never created.
        if (downloadDao != null) {
            downloadDao.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.login.loginButton:
                String account = accountInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Account is checked before password, so when both are empty only the account
                // toast appears.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast(LoginActivity.this, "请您输入用户名！").show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(LoginActivity.this, "请您输入密码！").show();
                    return;
                }

                // Indeterminate and cancelable; the reference is kept so LoginResultCallback can
                // dismiss it on success or error.
                progressDialog = ProgressDialog.show(this, "", "loading...", true, true);

                String mac = AppUtils.getMacAddress(LoginActivity.this);
                System.out.println("mac:" + mac);

                // A TreeMap iterates its keys in sorted order, so signParams gets the same key
                // order no matter the order of the put calls below.
                TreeMap<String, String> requestParams = new TreeMap<String, String>();
                requestParams.put("version", AppUtils.getVersionName(LoginActivity.this));
                requestParams.put("sequenceid", "1");
                requestParams.put("deviceid", "001");
                requestParams.put("commandid", "login");
                requestParams.put("timestamp", AppUtils.getTimestamp());

                requestParams.put("account", accountInput.getText().toString());
                requestParams.put("password", passwordInput.getText().toString());

                requestParams.put("mac", mac);

                // isshared is added only when ApplicationManage flags a shared login; otherwise
                // the key is absent rather than "0".
                if (ApplicationManage.getInstance().sharedLogin) {
                    requestParams.put("isshared", "1");
                    System.out.println("---------------------------isshared--------------------------------");
                }

                // The request runs on a LoginTask in the background; on success the callback saves
                // the credentials and finishes this activity.
                LoginRequester requester = new LoginRequester();
                requester.send(AppUtils.signParams(requestParams), new LoginResultCallback(this));
                break;
            case R.login.register_tv:
                // This screen finishes when registration opens; RegisterActivity starts a fresh
                // LoginActivity when the user goes back.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                overridePendingTransition(R.anim.in_1, R.anim.out_1);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one button, built in code with no layout file. Tapping it opens MainActivity and finishes
 * this screen, so back from MainActivity does not return here.
 */
package com.caltelor.appclient.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;

/**
 * 首次使用的引导页: 一个按钮进入主界面
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button start = new Button(this);
		start.setText("开始使用");
		start.setOnClickListener(this);
		setContentView(start);
	}

	@Override
	public void onClick(View view) {
		startActivity(new Intent(this, MainActivity.class));
		finish();
		overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}
}

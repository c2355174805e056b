/*
 * Shows the class list: a title bar with a back button, a header with AppConfig.currentClassName,
 * and a list bound to ClassListAdapter whose row taps go to ClassItemClickListener. The back
 * button and the back key both finish the screen. handler is a LoginRedirectHandler holding this
 * activity.
 */
package com.caltelor.appclient.activity.clas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.ViewUtil;

public class ShowClassList extends Activity {

	private ListView listView;
	private ClassListAdapter adapter;
	private TextView titleTextView;
	LayoutInflater inflater;
	ProgressDialog progressDialog;
	/****自定义标题栏****/
	public ImageButton backButton;
	private TextView titleView;
	/****自定义标题栏****/
	
	Handler handler=new LoginRedirectHandler(this);
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is consumed on both its down and up events. Only the first down event
		// (repeat count 0) finishes the screen, so holding the key does not call finish again.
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showclasslist);
		ApplicationManage.getInstance().addActivity(this);
		// Package-visible so classes in the same package can reach the inflater.
		inflater = LayoutInflater.from(this);
		backButton = (ImageButton) this.findViewById(R.title.title_back);
		ViewUtil.setupBackButton(backButton);
		backButton.setOnClickListener(new BackClickListener(this));
		
		titleView =(TextView) findViewById(R.title.title_tv);
		titleView.setText("课程列表");
		
		titleTextView=(TextView)findViewById(R.showclasslist.tv_title);
		titleTextView.setText(AppConfig.currentClassName);	
		listView = (ListView) findViewById(R.showclasslist.listview);
		adapter = new ClassListAdapter(this);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new ClassItemClickListener(this));
	}
}

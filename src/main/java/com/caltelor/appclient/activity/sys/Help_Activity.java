/*
 * Shows the app's help page in a WebView under a title bar. The title back button and the back key
 * both close it with the in_1/out_1 animation.
 */
package com.caltelor.appclient.activity.sys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.util.ViewUtil;

public class Help_Activity extends Activity {
	private TextView titleView;
	private ImageButton backButton;
	private WebView webView;

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyevent)
	{
		boolean handled;
	    // Every back-key event is consumed, but only the first press finishes the screen, not the
	    // key-up or auto-repeats, so holding the key does not call finish repeatedly.
	    if(keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK)
	    {
	        if(keyevent.getAction() == KeyEvent.ACTION_DOWN && keyevent.getRepeatCount() == 0)
	        {
	            finish();
	            overridePendingTransition(R.anim.in_1, R.anim.out_1);
	        }
	        handled = true;
	    } 
	    else
	    {
	        handled = super.dispatchKeyEvent(keyevent);
	    }
	    return handled;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.help_activity);

		// Registers this activity with the ApplicationManage singleton.
		ApplicationManage.getInstance().addActivity(this);

		backButton = (ImageButton) findViewById(R.title.title_back);
		ViewUtil.setupTitleButton(backButton);
		backButton.setOnClickListener(new HelpBackListener(this));
		titleView = (TextView) findViewById(R.title.title_tv);
		titleView.setText("帮助");
		webView=(WebView) findViewById(R.help_activity.wb);
		webView.loadUrl("http://www.acmeedu.example/about/app-help.html");
	}


}

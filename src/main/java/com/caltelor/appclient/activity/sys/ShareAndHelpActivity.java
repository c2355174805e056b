/*
 * Shows the share screen. Its title back button and back key close it with the in_1/out_1
 * animation, and its share button opens the system share chooser through ShareClickListener.
 */
package com.caltelor.appclient.activity.sys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.util.ViewUtil;

public class ShareAndHelpActivity extends Activity {
	private TextView titleView;
	private ImageButton backButton;
	private ImageButton shareButton;

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyevent) {
		boolean handled;
		// The back key is handled exactly as in Help_Activity: all back events are consumed, and
		// only an initial, non-repeated press finishes the screen.
		if (keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keyevent.getRepeatCount() == 0) {
				finish();
				overridePendingTransition(R.anim.in_1, R.anim.out_1);
			}
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(keyevent);
		}
		return handled;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		this.setContentView(R.layout.shareandhelpactivity);

		ApplicationManage.getInstance().addActivity(this);

		backButton = (ImageButton) findViewById(R.title.title_back);
		ViewUtil.setupTitleButton(backButton);
		backButton
				.setOnClickListener(new ShareBackListener(this));
		titleView = (TextView) findViewById(R.title.title_tv);
		titleView.setText("分享");
		shareButton = (ImageButton) findViewById(R.shareandhelpactivity.share_btn);
		shareButton
				.setOnClickListener(new ShareClickListener(this));
	}

}

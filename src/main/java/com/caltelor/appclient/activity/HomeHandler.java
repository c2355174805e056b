/*
 * Handles messages for the home activity: 1 ends a list load by showing the more view, hiding the
 * loading layout and enabling the list, 365 opens the login screen, and 333 is one tick of the
 * verification-code countdown shown on the get-code button.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

/**
 * 功能描述:首页消息处理
 */
final class HomeHandler extends Handler {
	final Main_Activity_Home owner;

	HomeHandler(Main_Activity_Home home) {
		super();
		owner = home;
	}

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            	owner.moreView.setVisibility(View.VISIBLE);
            	owner.loadLayout.setVisibility(View.GONE);
            	owner.freeLookListView.setEnabled(true);
                break;
                
			case 365:// 重新登录
				Intent intent = new Intent(owner,
						LoginActivity.class);
				AnimConfig.loadAnimations();

				// 这一句是切换到新的Activit
				owner.startActivity(intent);
				break;
			case 333:		
				// Each 333 message lowers the count by one and shows it, e.g. 60 becomes 59 and
				// the button ends in "59秒"; at 0 the task is cancelled and the count reset to
				// countdownSeconds, but only when countdownTask is non-null, and the button is
				// re-enabled either way.
				owner.remainingSeconds = owner.remainingSeconds - 1;
				owner.getCodeButton
						.setText("重新获取手机验证码" + owner.remainingSeconds + "秒");
				if (owner.remainingSeconds == 0) {
					if (owner.countdownTask != null) {
						owner.countdownTask.cancel();
						owner.remainingSeconds = owner.countdownSeconds;
						
					}
					owner.getCodeButton.setText("获取短息验证码");
					owner.getCodeButton.setTextColor(Color.parseColor("#000000"));
					owner.getCodeButton.setEnabled(true);
				}
				break;				
            default:
                break;
        }
        super.handleMessage(msg);
    }
	
}

/*
 * Opens RegisterActivity from the home activity when its view is tapped, loading the shared
 * transition animations from AnimConfig first.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.view.View;

import com.caltelor.appclient.activity.login.RegisterActivity;
import com.caltelor.util.AnimConfig;

/**
 * 功能描述:打开注册页
 */
final class RegisterClickListener implements View.OnClickListener {
	final Main_Activity_Home owner;

	RegisterClickListener(final Main_Activity_Home owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(owner, RegisterActivity.class);
		AnimConfig.loadAnimations();
		// 这一句是切换到新的Activit
		owner.startActivity(intent);
	}

}

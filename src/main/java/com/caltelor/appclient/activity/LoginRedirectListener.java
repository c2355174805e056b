/*
 * Login button of the not-logged-in dialog; it opens LoginActivity from the download activity and
 * then closes the dialog.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    
    final ItemPlayClickListener parent;
    
    LoginRedirectListener(final ItemPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.adapter.activity.startActivity(new Intent(this.parent.adapter.activity, LoginActivity.class));
        // overridePendingTransition must come right after startActivity to replace the default
        // animation for that launch.
        this.parent.adapter.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
        dialog.dismiss();
    }

}

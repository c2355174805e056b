/*
 * Handles the title bar back button on LoginActivity by finishing it with the same transition
 * animation that the back key uses.
 */
package com.caltelor.appclient.activity.login;

import android.view.View;

import com.caltelor.appclient.R;

final class LoginFinishListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginFinishListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
    }
}

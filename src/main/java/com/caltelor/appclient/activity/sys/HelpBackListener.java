/*
 * Handles the title back button for Help_Activity: it finishes the screen and, right after finish,
 * applies the same in_1/out_1 transition as the activity's back-key path.
 */
package com.caltelor.appclient.activity.sys;

import android.view.View;

import com.caltelor.appclient.R;

final class HelpBackListener implements android.view.View.OnClickListener {
    final Help_Activity activity;

    HelpBackListener(Help_Activity helpactivity) {
        activity = helpactivity; 
    }
    
    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
    }
}

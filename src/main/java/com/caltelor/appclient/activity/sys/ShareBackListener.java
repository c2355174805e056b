/*
 * Handles the title back button for ShareAndHelpActivity: it finishes the screen and applies the
 * in_1/out_1 transition right after, matching the back-key path in that activity.
 */
package com.caltelor.appclient.activity.sys;

import android.view.View;

import com.caltelor.appclient.R;

final class ShareBackListener implements android.view.View.OnClickListener {
    final ShareAndHelpActivity activity;

    ShareBackListener(ShareAndHelpActivity shareandhelpactivity) {
        activity = shareandhelpactivity; 
    }
    
    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
    }
}

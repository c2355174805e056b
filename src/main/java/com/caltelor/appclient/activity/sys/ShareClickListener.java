/*
 * Handles the share button: it builds a plain-text ACTION_SEND intent with a fixed subject and
 * recommendation text. It wraps the intent in a chooser titled with the activity's title, so the
 * user picks the target app each time.
 */
package com.caltelor.appclient.activity.sys;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements android.view.View.OnClickListener {
    final ShareAndHelpActivity activity;

    ShareClickListener(ShareAndHelpActivity shareandhelpactivity) {
        activity = shareandhelpactivity; 
    }
    
    @Override
    public final void onClick(View view)
    {
    	Intent intent=new Intent(Intent.ACTION_SEND);		
    	intent.setType("text/plain");
    	intent.putExtra(Intent.EXTRA_SUBJECT, "分享"); 
    	intent.putExtra(Intent.EXTRA_TEXT, "我最近在用示例教育的APP看线上教学视频,非常棒,你也一起来试试吧!");
    	
    	activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }
}

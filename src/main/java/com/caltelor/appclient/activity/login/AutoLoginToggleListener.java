/*
 * Flips the stored "sys_autologin" preference between "1" and "0" each time the auto-login row on
 * LoginActivity is tapped, and swaps the row's icon to match the new value.
 */
package com.caltelor.appclient.activity.login;

import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.util.AppUtils;

final class AutoLoginToggleListener implements View.OnClickListener
{
    final LoginActivity activity;

    AutoLoginToggleListener(LoginActivity loginactivity)
    {
        activity = loginactivity; 
    }

    @Override
    public final void onClick(View view)
    {
	    	// The preference is read again for the second test; a value other than "1" or "0"
	    	// matches neither branch, so the tap changes nothing.
	    	if(AppUtils.getPreference(activity, "sys_autologin").equals("1"))
	    	{
	    		activity.autoLoginImage.setImageResource(R.drawable.warning_no);
	    		AppUtils.putPreference(activity, "sys_autologin", "0");
	    	}
	    	else if(AppUtils.getPreference(activity, "sys_autologin").equals("0"))
	    	{
	    		activity.autoLoginImage.setImageResource(R.drawable.warning_yes);
	    		AppUtils.putPreference(activity, "sys_autologin", "1");
	    	}
    }
}

/*
 * Positive button of the non-member dialog in ItemPlayClickListener; it starts an ACTION_CALL
 * intent for a fixed tel: URI from the download activity.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallServiceListener implements DialogInterface.OnClickListener {
    
    final ItemPlayClickListener parent;
    
    CallServiceListener(final ItemPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once without showing the dialer, so the app needs the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        
        this.parent.adapter.activity.startActivity(intent);
    }

}

/*
 * Only button of the over-limit dialog in ItemPlayClickListener; it just closes the dialog without
 * starting a download.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class DismissOverLimitListener implements DialogInterface.OnClickListener {

    final ItemPlayClickListener parent;
    
    DismissOverLimitListener(final ItemPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}

/*
 * Negative button of the no-wifi prompt in ItemPlayClickListener; it only dismisses the dialog, so
 * no download starts.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class CancelWifiDialogListener implements DialogInterface.OnClickListener {
    
    final ItemPlayClickListener parent;
    
    CancelWifiDialogListener(final ItemPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}

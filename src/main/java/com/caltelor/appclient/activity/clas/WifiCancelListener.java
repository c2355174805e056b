/*
 * Cancel button handler for the download prompt shown without Wi-Fi in ItemButtonClickListener; it
 * closes the dialog, and no download starts.
 */
package com.caltelor.appclient.activity.clas;

import android.content.DialogInterface;

final
class WifiCancelListener implements DialogInterface.OnClickListener {
	
	final ItemButtonClickListener parent;

    WifiCancelListener(ItemButtonClickListener itemButtonClickListener) {
        this.parent = itemButtonClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id){
		dialog.dismiss();
	}
}

/*
 * Confirm button handler for the download prompt shown without Wi-Fi: it downloads the row at
 * position through ShowPlayList.downloadPlaylistItem even though Wi-Fi is not connected.
 */
package com.caltelor.appclient.activity.clas;

import android.content.DialogInterface;

final
class WifiConfirmListener implements DialogInterface.OnClickListener {
	final ItemButtonClickListener parent;
	private final int position;

    WifiConfirmListener(ItemButtonClickListener itemButtonClickListener, int position) {
    	this.parent = itemButtonClickListener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id){
    	ShowPlayList.downloadPlaylistItem(parent.adapter.playList, position);
    }
}

/*
 * View holder that PlayListAdapter caches in each play-list row's tag; the constructor with the
 * byte argument only forwards to the private one.
 */
package com.caltelor.appclient.activity.clas;

import android.widget.Button;
import android.widget.TextView;

final
class PlayListItemHolder {
    public Button actionButton;
    final PlayListAdapter adapter;
    public TextView subtitleView;
    public TextView titleView;

    private PlayListItemHolder(PlayListAdapter adapter) {
        this.adapter = adapter;
    }

    PlayListItemHolder(PlayListAdapter adapter, byte b) {
        this(adapter);
    }
}

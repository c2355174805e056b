/*
 * List adapter for the play-list screen that reads its rows directly from the shared
 * AppConfig.playList, so each redraw shows what that list holds at that moment. Each row shows the
 * episode number and title. The row is red when it matches ShowPlayList.selectedIndex and black
 * otherwise. Each bind gives the row's download button a new ItemButtonClickListener.
 */
package com.caltelor.appclient.activity.clas;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.PlayListItem;

final class
PlayListAdapter extends BaseAdapter {
    final ShowPlayList playList;

    PlayListAdapter(ShowPlayList playList) {
        this.playList = playList;
    }

    @Override
    public final int getCount() {
        return AppConfig.playList.size();
    }

    @Override
    public final Object getItem(int position) {
        return AppConfig.playList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0; rows are addressed only by position.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayListItemHolder holder;
        // A new row inflates the layout once and caches its three views in a holder stored as the
        // tag; a recycled row reuses that holder.
        if (convertView == null) {
                holder = new PlayListItemHolder(this, (byte) 0);
                convertView = this.playList.inflater.inflate(R.layout.flashplayer_item, null);
                holder.titleView = (TextView) convertView.findViewById(R.flashplayer_item.tv1);
                holder.subtitleView = (TextView) convertView.findViewById(R.flashplayer_item.tv2);
                holder.actionButton = (Button) convertView.findViewById(R.flashplayer_item.btn);
                convertView.setTag(holder);
        } else {
            holder = (PlayListItemHolder) convertView.getTag();
        }
        holder.titleView.setText("第" + ((PlayListItem) AppConfig.playList.get(position)).getEpisode() + "节");
        holder.subtitleView.setText(((PlayListItem) AppConfig.playList.get(position)).getTitle());
        // Both colors are set on every bind because a recycled view may still be red from an
        // earlier row.
        if (this.playList.selectedIndex == position) {
            holder.titleView.setTextColor(Color.RED);
            holder.subtitleView.setTextColor(Color.RED);
        } else {
            holder.titleView.setTextColor(Color.BLACK);
            holder.subtitleView.setTextColor(Color.BLACK);
        }
        // A new listener on each bind ties the button to the row's current position, not the
        // position it had before recycling.
        holder.actionButton.setOnClickListener(new ItemButtonClickListener(this, position));
        return convertView;
    }
}

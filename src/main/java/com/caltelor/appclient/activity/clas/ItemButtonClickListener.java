/*
 * Click handler for the download button on each play-list row. A download must pass three gates in
 * order: a logged-in user, a membership that covers the current course, and the Wi-Fi preference.
 * Each gate that fails shows its own dialog. A row that passes all three calls
 * ShowPlayList.downloadPlaylistItem with its position.
 */
package com.caltelor.appclient.activity.clas;

import android.app.AlertDialog;
import android.view.View;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.NetworkUtils;

final class
ItemButtonClickListener implements View.OnClickListener {
    final PlayListAdapter adapter;
    /**
     * Index of the row in AppConfig.playList, set when PlayListAdapter binds the row and used as
     * is, with no header offset.
     */
    private final int position;

    ItemButtonClickListener(PlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
    	// An empty userId means no one is logged in, which leads to the login prompt below.
    	if (!AppConfig.userId.equals("")){
			if (AppUtils.checkMembership(AppConfig.memberList, AppUtils.getPreference(adapter.playList, "memberperiod"), AppConfig.currentCourseName, AppConfig.currentSubversion)) {
				// When sys_wifi is "1", the download needs Wi-Fi; without it, only the Wi-Fi
				// settings dialog appears and nothing downloads.
				if (AppUtils.getPreference(adapter.playList, "sys_wifi").equals("1")){
	        		if (!NetworkUtils.isWifiConnected(adapter.playList)) {
	        			NetworkUtils.showWifiSettingsDialog(adapter.playList);
	            	} else {
	            		ShowPlayList.downloadPlaylistItem(adapter.playList, position);
	            	}
	        	}else if (AppUtils.getPreference(adapter.playList, "sys_wifi").equals("0")){
	               	// When sys_wifi is "0", the user may confirm a download without Wi-Fi through
	               	// WifiConfirmListener. If sys_wifi holds any other value, the click does
	               	// nothing.
	               	if (!NetworkUtils.isWifiConnected(adapter.playList)) {
	               		new AlertDialog.Builder(adapter.playList)
		            			.setTitle("wifi设置提示")
		            			.setMessage("wifi连接不可用,是否确定下载?")
		            			.setPositiveButton("确定", new WifiConfirmListener(this, position))
		            			.setNegativeButton("取消", new WifiCancelListener(this))
		            			.show();
	            	}else{
	            		ShowPlayList.downloadPlaylistItem(adapter.playList, position);
	            	}
	        	}
			} else {
				new AlertDialog.Builder(adapter.playList)
				.setTitle("您还不是会员,请购买并激活会员卡之后再试")
				.setMessage("购卡热线:4000-123-456")
				.setPositiveButton("拨号", new CallServiceListener(this))
				.setNegativeButton("取消", null)
				.show();
			}
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.playList); 
			dialog.setCancelable(true); 
			dialog.setTitle("您还没有登录");
			dialog.setIcon(android.R.drawable.ic_menu_info_details); 
			dialog.setMessage("请您先登录学苑"); 
			dialog.setPositiveButton("登录", new GoToLoginListener(this)); 
			dialog.setNegativeButton("取消", null); 
			dialog.create().show(); 
		}
    }
}

/*
 * Tells whether the active network is a connected Wi-Fi link, and shows a dialog that offers the
 * system Wi-Fi settings. Its negative button only closes the dialog.
 */
package com.caltelor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class NetworkUtils {

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Mobile data and no network at all both give false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** Offers the Wi-Fi settings screen. */
	public static void showWifiSettingsDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("wifi设置提示");
		builder.setMessage("wifi连接不可用,是否打开wifi设置?");
		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The context must be able to start an activity; the dialog already needs a
				// screen's context to show.
				context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			}
		});
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
}

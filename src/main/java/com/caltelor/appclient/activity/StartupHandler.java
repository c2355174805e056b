/*
 * Runs the splash screen's startup steps as handler messages on the main thread. Message 77 opens
 * the download store and starts the splash thread. It then either sends a login with the saved
 * account or schedules message 200 two seconds later. Message 200 opens the guide on first use or
 * the main screen otherwise, then closes the splash. Message 66 asks whether to update, and the
 * dialog cannot be cancelled.
 */
package com.caltelor.appclient.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginRequester;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.guide.GuideActivity;
import com.caltelor.util.AppUtils;

import java.util.Map;
import java.util.TreeMap;

final class StartupHandler extends Handler
{
	final SplashActivity activity;

	StartupHandler(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// a newer version is available: ask whether to update
		case 66:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// Without cancel, the user must choose one of the two buttons.
			builder.setCancelable(false);
			builder.setTitle("发现新版本");
			builder.setIcon(android.R.drawable.ic_menu_info_details);
			builder.setMessage("是否更新版本?");
			builder.setPositiveButton("确定",
					new UpdateConfirmListener(this));
			builder.setNegativeButton("取消", new UpdateCancelListener(this));
			builder.create().show();
			break;


		// log in with the saved account, or move on after a delay
		case 77:
			// DownloadDao is created here on the main thread before the splash thread starts.
			activity.downloadDao = new DownloadDao(activity);

			new SplashThread(this).start();

			System.out.println("是否自动登录 ==>"
					+ AppUtils.getPreference(activity, "sys_autologin"));

			// Auto-login only runs when the stored preference is exactly "1". Any other value
			// waits and moves on.
			if (AppUtils.getPreference(activity, "sys_autologin").equals("1"))
			{
				String mac = AppUtils.getMacAddress(activity);
				System.out.println("mac:" + mac);
				// TreeMap sorts the keys before signParams signs them.
				Map<String, String> params = new TreeMap<String, String>();
				params.put("version", AppUtils.getVersionName(activity));
				params.put("sequenceid", "1");
				params.put("deviceid", "001");
				params.put("commandid", "login");
				params.put("timestamp", AppUtils.getTimestamp());
				params.put("account",
						AppUtils.getPreference(activity, "account"));
				params.put("password",
						AppUtils.getPreference(activity, "password"));
				params.put("mac", mac);

				LoginRequester sender = new LoginRequester();
				// SplashLoginCallback receives this handler, so the login result comes back
				// through it.
				sender.send(AppUtils.signParams(params), new SplashLoginCallback(this));
			} else
			{
				Message m = new Message();
				m.what = 200;
				// 2000 ms keeps the splash visible for two seconds before message 200 runs.
				activity.startupHandler.sendMessageDelayed(m, 2000);
			}
			break;

		// open the guide on first use, otherwise the main screen
		case 200:
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
			// The flag defaults to true, so a fresh install counts as first use.
			activity.firstUse = settings.getBoolean("isFirstUse", true);

			if (activity.firstUse)
			{
				activity.startActivity(new Intent(activity, GuideActivity.class));
				SharedPreferences.Editor editor = settings.edit();
				// The flag is cleared after the guide starts, so the guide opens only once.
				editor.putBoolean("isFirstUse", false);
				editor.commit();
			} else
			{
				activity.startActivity(new Intent(activity, MainActivity.class));
				ApplicationManage.getInstance().sharedLogin = false;
			}

			// The splash is finished on both paths, so Back does not return to it.
			// overridePendingTransition comes right after finish to set the exit animation.
			activity.finish();
			activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
			break;
		}
	}
}

/*
 * Static helpers shared by the screens. They cover string preferences in the default shared
 * preferences (a missing key reads as ""), request signing, network and version facts, storage
 * checks, date formatting, and a re-login dialog that passes control back through a Handler.
 * Requests are signed with signParams before they are posted.
 */
package com.caltelor.util;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.preference.PreferenceManager;

/**
 * Helpers the screens share: the one preferences store, request signing, device and storage facts.
 */
public final class AppUtils {

	public static String getPreference(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void putPreference(Context context, String key, String value) {
		// commit writes synchronously, so a read straight after sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static void setPreference(Context context, String key, String value) {
		putPreference(context, key, value);
	}

	/** The params sorted by key, with "sign": the MD5 of "k1=v1&k2=v2..." over them (a null value as ""). */
	public static TreeMap signParams(Map params) {
		// Copying into a TreeMap turns keys and values into strings and orders entries by key,
		// which fixes the order the signature text is built in. Keys that become the same string
		// keep only one value.
		TreeMap signed = new TreeMap();
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			signed.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
		}
		StringBuilder text = new StringBuilder();
		it = signed.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			// For {b=2, a=1} the text is "a=1&b=2". The "&" is skipped only while the builder is
			// still empty, which is before the first pair.
			text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue());
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
			// %032x pads the hex with leading zeros to 32 characters, which BigInteger alone would
			// drop. sign is added after the text is built, so it is not part of its own hash.
			signed.put("sign", String.format("%032x", new BigInteger(1, digest)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return signed;
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		String mac = wifi.getConnectionInfo().getMacAddress();
		return mac == null ? "" : mac;
	}

	/** Tells the user the session is lost; its button sends message 365, which opens the login screen. */
	public static void showReloginDialog(Context context, String message, final Handler handler) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Because the dialog is not cancelable, this button is the only way to close it,
				// and closing it always sends 365.
				handler.sendEmptyMessage(365);
			}
		});
		builder.create().show();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A null active network means no connection, so the result is false.
		return info != null && info.isConnected();
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getTimestamp() {
		// Unix seconds as text: 1700000000123 ms gives "1700000000".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static int countCommas(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == ',') {
				count++;
			}
		}
		return count;
	}

	/** An expiry time in Unix seconds as a date. */
	public static String formatDate(String seconds) {
		// "86400" becomes one day past the epoch, shown in the device's time zone. A value that is
		// not a number throws NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
	}

	public static String getChineseDate() {
		return new SimpleDateFormat("yyyy年M月d日").format(new Date());
	}

	/** True when the member periods (e.g. "1021,1022") hold the course's period. */
	public static boolean checkMembership(String memberList, String memberPeriod, String coursePeriod, String subversion) {
		// "1021,1022" splits into 1021 and 1022, so period 1022 matches and 102 does not. Items
		// are compared exactly, so spaces around them prevent a match.
		return Arrays.asList(memberPeriod.split(",")).contains(coursePeriod);
	}

	public static boolean hasEnoughStorage(String dir) {
		mkdirsIfNeeded(dir);
		// StatFs needs an existing path, hence the mkdirs above. The limit is 100 MB, that is
		// 104857600 bytes.
		return new StatFs(dir).getAvailableBytes() >= 100L * 1024 * 1024;
	}

	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean mkdirsIfNeeded(String dir) {
		File file = new File(dir);
		// True when the folder already exists or was just created, false when creating it failed.
		return file.isDirectory() || file.mkdirs();
	}

	public static void deleteRecursive(File file) {
		// listFiles is null for a plain file or an unreadable folder. Children are deleted first
		// because a folder must be empty before it can be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursive(child);
			}
		}
		file.delete();
	}
}

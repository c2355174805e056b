/*
 * Compares the server's version with the installed version code at startup. If the server's
 * version is higher, the download URL is stored on the activity and message 66 is sent to
 * startupHandler. An equal or lower version, an unparsed reply or a transport error sends 77
 * instead.
 */
package com.caltelor.appclient.activity;

import android.os.Message;

import com.caltelor.appclient.response.VersionResponse;
import com.caltelor.appclient.activity.login.LoginCallback;
import com.caltelor.util.AppUtils;

final class VersionCheckCallback implements LoginCallback {
    final SplashActivity activity;

    VersionCheckCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final Integer code) {
        final Message msg = new Message();
        msg.what = 77;
        activity.startupHandler.sendMessage(msg);
    }

    @Override
    public final void onSuccess(final String json) {
        System.out.println("检查版本 ==> " + json);
        final VersionResponse response = new VersionResponse();
        if (response.parse(json)) {
            // Integer.decode also accepts "0x" hex and leading-zero octal, so "010" gives 8. A
            // non-numeric version counts as no update.
            int serverVersion = -1;
            try {
                serverVersion = Integer.decode(response.getVersion());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            System.out.println("服務器上的版本号 ==>" + serverVersion);
            System.out.println("我当前的版本号 ==>" + AppUtils.getVersionCode(activity));
            System.out.println("当前版本==>" + AppUtils.getVersionName(activity));
            // With version code 5 installed, a server version of 6 takes the update path, while 5,
            // 4 or the fallback -1 send 77.
            if (AppUtils.getVersionCode(activity) < serverVersion) {
                // downloadUrl is stored before the message is created, so it is already set by the
                // time message 66 is queued.
                activity.downloadUrl = response.getDownloadUrl();
                final Message msg = new Message();
                msg.what = 66;    //说明可以更新
                activity.startupHandler.sendMessage(msg);
            }else {
                final Message msg = new Message();
                msg.what = 77;
                activity.startupHandler.sendMessage(msg);
            }
        }else {
            final Message msg = new Message();
            msg.what = 77;
            activity.startupHandler.sendMessage(msg);
        }
    }
}

/*
 * Dialog button handler that starts a period 1022 member card activation. It shows a cancelable
 * loading dialog stored on the activity. It puts the card and code captured at construction into
 * an activemembercard map together with userid, phpsessid and mac, signs the map with
 * AppUtils.signParams and sends it through CardRequestSender. The reply goes to
 * Period1022ActivateCallback.
 */
package com.caltelor.appclient.activity.personal;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.caltelor.appclient.error.AppConfig;
import com.caltelor.util.AppUtils;

import java.util.TreeMap;

/**
 * 1022 密卡激活Listener
 *
 */
final class Period1022CardActivateListener
        implements android.content.DialogInterface.OnClickListener {

    private final String card;
    private final String code;
    final CardActivateCallback callback;

    Period1022CardActivateListener(CardActivateCallback cardactivatecallback,
                                   String s, String s1) {
        callback = cardactivatecallback;
        card = s;
        code = s1;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // Kept in the activity field that the activation and profile callbacks check and dismiss.
        callback.outer.activity.progressDialog = ProgressDialog.show(callback.outer.activity, "",
                "loading...", true, true);
        TreeMap treemap = new TreeMap();
        treemap.put("userid", AppConfig.userId);
        treemap.put("card", card);
        treemap.put("code", code);
        treemap.put("phpsessid", AppConfig.sessionId);
        treemap.put("period", "1022");
        treemap.put("mac", AppUtils.getMacAddress(callback.outer.activity));
        treemap.put("commandid", "activemembercard");
        new CardRequestSender().send(
                AppUtils.signParams(treemap), new Period1022ActivateCallback(
                        this));

        // The clicked dialog closes at once; the request keeps running on its AsyncTask.
        dialoginterface.dismiss();
    }
}

/*
 * Handler for PersonalActivity. Message 365 loads the AnimConfig animations, opens LoginActivity
 * and finishes the personal screen. Every other message is passed to the base Handler with no
 * action.
 */
package com.caltelor.appclient.activity.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.util.AnimConfig;

/**
 * 个人信息handler
 *
 *
 */
final class PersonalHandler extends Handler {

    final PersonalActivity activity;

    PersonalHandler(PersonalActivity personalactivity) {
        super();
        activity = personalactivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 365:
                Intent intent = new Intent(activity, LoginActivity.class);
                AnimConfig.loadAnimations();
                activity.startActivity(intent);
                // Finishing after startActivity takes the personal screen off the stack, so Back
                // does not return to it.
                activity.finish();
                break;

            default:
                break;
        }
        super.handleMessage(message);
    }
}

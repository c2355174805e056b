/*
 * Starts one PersonInfoRequestTask per call; the outcome reaches the ResultListener
 * asynchronously.
 */
package com.caltelor.appclient.activity.personal;

import java.util.TreeMap;

public final class PersonInfoRequestSender {

    public final void send(TreeMap treemap, ResultListener resultlistener) {
        (new PersonInfoRequestTask(this, treemap, resultlistener))
                .execute(new Void[0]);
    }
}

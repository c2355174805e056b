/*
 * Starts one CardRequestTask per call; send returns at once, and the outcome reaches the callback
 * later.
 */
package com.caltelor.appclient.activity.personal;

import java.util.TreeMap;

public final class CardRequestSender {

	public final void send(TreeMap treemap, CardRequestCallback cardRequestCallback) {
		(new CardRequestTask(this, treemap, cardRequestCallback))
				.execute(new Void[0]);
	}
}

package com.caltelor.util;

import com.caltelor.appclient.R;

/**
 * The transition MainActivity applies when a tab screen starts another screen.
 */
public final class AnimConfig {

	public static int inAnim = 0;
	public static int outAnim = 0;

	public static void loadAnimations() {
		inAnim = R.anim.in_1;
		outAnim = R.anim.out_1;
	}

	public static void resetAnimations() {
		inAnim = 0;
		outAnim = 0;
	}
}

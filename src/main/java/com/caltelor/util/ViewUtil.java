/*
 * Gives buttons a pressed look through one shared touch listener: the view drops to half opacity
 * when pressed and returns to full when released or cancelled. Every setup method installs this
 * same listener, replacing any touch listener the view had before.
 */
package com.caltelor.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives buttons a pressed look: a button dims while it is touched.
 */
public final class ViewUtil {

	/**
	 * One instance serves every view, since it keeps no state and works only on the view it is
	 * handed.
	 */
	private static final View.OnTouchListener TOUCH_EFFECT = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				view.setAlpha(0.5f);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				view.setAlpha(1f);
			}
			// Returning false leaves the event unconsumed, so the view's own press and click
			// handling still runs.
			return false;
		}
	};

	public static void setTouchEffect(View view) {
		view.setOnTouchListener(TOUCH_EFFECT);
	}

	public static void setupView(View view) {
		setTouchEffect(view);
	}

	public static void setupTitleButton(View view) {
		setTouchEffect(view);
	}

	public static void setupButton(View view) {
		setTouchEffect(view);
	}

	public static void applyStyle(View view) {
		setTouchEffect(view);
	}

	public static void styleView(View view) {
		setTouchEffect(view);
	}

	public static void setupBackButton(View view) {
		setTouchEffect(view);
	}
}

package com.caltelor.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	/** A short toast; the caller shows it. */
	public static Toast showToast(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}
}

/*
 * A Gallery that adds only the constructor layouts use when inflating it from XML.
 */
package com.caltelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The home tab's teacher gallery. */
public class DetialGallery extends Gallery {

	public DetialGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

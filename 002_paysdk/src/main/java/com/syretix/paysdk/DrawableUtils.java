/*
 * Sets a drawable's bounds to a pixel size and places it to the left of or above a TextView's
 * text.
 */
package com.syretix.paysdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DrawableUtils {

	public static void setLeftDrawable(Context context, TextView textView, Drawable drawable, int width, int height){
		// setCompoundDrawables draws with the bounds already set on the drawable, so the bounds
		// must be set before it is called.
		drawable.setBounds(0, 0, width, height);
		textView.setCompoundDrawables(drawable, null, null, null);
	}
	
	public static void setTopDrawable(Context context, TextView textView, Drawable drawable, int width, int height){
		drawable.setBounds(0, 0, width, height);
		textView.setCompoundDrawables(null, drawable, null, null);
	}
}

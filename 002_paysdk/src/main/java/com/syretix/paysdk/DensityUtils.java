/*
 * Converts dp to pixels using the display density. On screens with a density below 2.0, the dp
 * value is first divided by 1.125.
 */
package com.syretix.paysdk;

import android.content.Context;

public class DensityUtils {
	
	private static float scaleDp(float dp){
		return dp / 1.125f;
	}

	public static int dpToPx(Context context, float dp){
		float density = getDensity(context);
		if(isLowDensity(context)){
			dp = scaleDp(dp);
		}
		// Rounds to the nearest pixel. At density 1.5, 360 dp becomes 320 and gives 480 px; at
		// density 3.0 it gives 1080 px.
		return (int) (density * dp + 0.5f);
	}

	// default content width (360dp) in pixels
	public static int getDefaultWidthPx(Context context){
		return dpToPx(context, 360);
	}
	
	public static int getDensityDpi(Context context){
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static boolean isLowDensity(Context context) {
		// A density of exactly 2.0 counts as neither low nor high.
		return getDensity(context) < 2.0f;
	}

	public static boolean isHighDensity(Context context) {
		return getDensity(context) > 2.0f;
	}
}

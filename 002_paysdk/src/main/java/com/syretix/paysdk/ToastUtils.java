/*
 * Shows short toasts and drops a repeat of the last message within 2.5 seconds. The last message
 * and its time are kept in static fields shared by all callers.
 */
package com.syretix.paysdk;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	
	private static CharSequence lastMessage = null;
	private static long lastShownTime = 0;

	public static void showToast(Context context, CharSequence message) {
		if (message == null) {
			return;
		}
		// suppress the same message if shown within the last 2.5 seconds
		if (message.equals(lastMessage)
				&& System.currentTimeMillis() - lastShownTime < 2500) {
			return;
		}
		lastMessage = message;
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
		// The time is recorded after show, so the 2.5 second window starts when the toast is
		// displayed.
		lastShownTime = System.currentTimeMillis();
	}
	
	

}

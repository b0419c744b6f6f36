/*
 * Writes SDK diagnostics to Android's debug log under the tag JNEPay.
 */
package com.syretix.paysdk;

import android.util.Log;

public class DebugLog {

	public static void logDefault(String message) {
		Log.d("JNEPay", message);
	}
}

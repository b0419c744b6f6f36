/*
 * Public facade of the pay SDK that passes both calls to JNEPayCoreLogic; call init first, since
 * pay reads what it loads.
 */
package com.syretix.paysdk;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class JNEPay {

	public static void init(Context context) {
		JNEPayCoreLogic.init(context);
	}

	public static void pay(Activity activity, HashMap<String, String> payParams, JNEPayListener listener) {
		JNEPayCoreLogic.pay(activity, payParams, listener);
	}
}

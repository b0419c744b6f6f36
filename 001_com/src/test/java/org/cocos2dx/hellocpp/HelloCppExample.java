/*
 * Drives one purchase through the game activity under Robolectric and prints the outcome without
 * asserting it; buy id, phone, SIM operator and cancel come from system properties, defaulting to
 * 3, a fixed number, 46000 and confirm.
 */
package org.cocos2dx.hellocpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.syretix.paysdk.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start: the host's part for one purchase, as -DbuyId, -Dphone, -Dsim and -Dcancel say. */
@RunWith(RobolectricTestRunner.class)
public class HelloCppExample {

	@Test
	public void run() {
		// Sends log output, including the analytics and pay server lines, to the console.
		ShadowLog.stream = System.out;
		HelloCpp activity = Robolectric.setupActivity(HelloCpp.class);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator(System.getProperty("sim", "46000"));
		// A missing or non-numeric buyId property falls back to 3.
		HelloCpp.iapRequest(Integer.getInteger("buyId", 3));
		shadowOf(Looper.getMainLooper()).idle();
		PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
		dialog.getPayView().getPhoneView().setText(System.getProperty("phone", "13800138000"));
		(Boolean.getBoolean("cancel") ? dialog.getPayView().getSelectView().getCancelView()
				: dialog.getPayView().getSelectView().getChildAt(0)).performClick();
		// Runs the order the SDK posted to the main looper, so a result toast exists before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}

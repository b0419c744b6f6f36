/*
 * Checks the game activity end to end against the logging TalkingData classes and PayServer's
 * settable answer: start-up analytics and SDK unpacking, a paid purchase reaching the toast and
 * analytics, and session pause reporting. Analytics are read back, in call order, from log lines
 * under the TalkingDataGA tag.
 */
package org.cocos2dx.hellocpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syretix.payserver.PayServer;
import com.syretix.paysdk.JNEPayCoreLogic;
import com.syretix.paysdk.PayDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	@After
	public void tearDown() {
		// PayServer's paid flag is static, so it is reset to keep one test's answer out of the
		// next.
		PayServer.setPaid(false);
	}

	/**
	 * Joins the logged analytics messages in order, in the "[a, b]" form List.toString gives, so
	 * assertions compare whole sequences.
	 */
	private static String analytics() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) {
			lines.add(item.msg);
		}
		return lines.toString();
	}

	@Test
	public void startInitsAnalyticsAndThePaySdk() {
		HelloCpp activity = Robolectric.setupActivity(HelloCpp.class);
		assertEquals("com.galdanex.cfjjjsly", activity.getPackageName());
		// TalkingDataGA.getDeviceId keeps its random id under this key, and the expected log uses
		// it for the account.
		String deviceId = activity.getSharedPreferences("TalkingDataGA", 0).getString("deviceId", null);
		assertEquals("[init appId=YOUR_TALKINGDATA_APP_ID channelId=null, setAccount " + deviceId
				+ ", setAccountType " + deviceId + " ANONYMOUS, onResume org.cocos2dx.hellocpp.HelloCpp]", analytics());
		assertTrue(new File(JNEPayCoreLogic.sdkDir, "images/btn_confirm.png").isFile());
	}

	@Test
	public void paidPurchaseReachesTheGame() {
		Robolectric.setupActivity(HelloCpp.class);
		PayServer.setPaid(true);
		HelloCpp.iapRequest(4);
		shadowOf(Looper.getMainLooper()).idle();
		PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
		dialog.getPayView().getPhoneView().setText("13012345678");
		dialog.getPayView().getSelectView().getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("paySuccess", ShadowToast.getTextOfLatestToast());
		String analytics = analytics();
		// The fields follow onChargeRequest's log order (order id, iap id, amount, currency,
		// virtual amount, payment type), so HelloCpp.iapId is checked as the order id.
		assertTrue(analytics, analytics.contains("onChargeRequest " + HelloCpp.iapId + " 强化礼包 10.0 CNY 0.0 优比格"));
		assertTrue(analytics, analytics.contains("onEvent buy_success {prop_name=强化礼包}, onChargeSuccess "
				+ HelloCpp.iapId + ", onPurchase 强化礼包 x1 10.0]"));
	}

	@Test
	public void sessionReachesAnalytics() {
		ActivityController<HelloCpp> controller = Robolectric.buildActivity(HelloCpp.class).setup();
		controller.pause();
		// getLocalClassName keeps the full name because the class lies outside the app's package.
		assertTrue(analytics().endsWith("onResume org.cocos2dx.hellocpp.HelloCpp, onPause org.cocos2dx.hellocpp.HelloCpp]"));
	}
}

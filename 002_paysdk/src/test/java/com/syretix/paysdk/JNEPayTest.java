/*
 * Drives JNEPay through its dialog under Robolectric with PayServer's settable answer, covering
 * the paid, unpaid, no-ability, cancel and empty-number outcomes. Each test records listener calls
 * as text and compares the whole list.
 */
package com.syretix.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.syretix.payserver.PayServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JNEPayTest {
	private Activity activity;
	/**
	 * JUnit makes a new instance for each test, so this list starts empty every time.
	 */
	private final List<String> outcomes = new ArrayList<String>();
	private final JNEPayListener listener = new JNEPayListener() {
		public void paySuccess(Map<String, String> payParams) {
			outcomes.add("paySuccess " + payParams.get("cpOrderId"));
		}

		public void payFailed(Map<String, String> payParams, int reasonCode) {
			outcomes.add("payFailed " + reasonCode);
		}

		public void payCancel(Map<String, String> payParams) {
			outcomes.add("payCancel");
		}
	};

	@Before
	public void setUp() {
		// A fresh activity and init for each test, which reloads the ability list from PayServer.
		activity = Robolectric.setupActivity(Activity.class);
		JNEPay.init(activity);
	}

	@After
	public void tearDown() {
		// Resets the static paid flag so the tests stay independent.
		PayServer.setPaid(false);
	}

	private PayDialog pay(String simOperator, String phoneNumber, boolean confirm) {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// An empty operator sends findAbility to the typed number's prefix.
		shadowOf(tm).setSimOperator(simOperator);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsName", "强化礼包");
		// In fen, so the dialog shows 10.00.
		payParams.put("toolsPrice", "1000");
		payParams.put("cpOrderId", "20261218-101010123");
		JNEPay.pay(activity, payParams, listener);
		PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getPayView().getPhoneView().setText(phoneNumber);
		(confirm ? dialog.getPayView().getSelectView().getChildAt(0)
				: dialog.getPayView().getSelectView().getCancelView()).performClick();
		// Runs the order posted to the main looper, so listener calls are recorded before the
		// helper returns.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void typedNumberOfACarrierWithAbilityIsPaidWhenTheServerSaysSo() {
		PayServer.setPaid(true);
		// With no SIM the carrier comes from the number, and the paid answer yields paySuccess
		// with the original cpOrderId.
		PayDialog dialog = pay("", "13012345678", true);
		assertEquals("[paySuccess 20261218-101010123]", outcomes.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void simOfACarrierWithAbilityFailsWithTheServersUnpaidCode() {
		// The server answers unpaid by default, and its code reaches payFailed unchanged.
		pay("46000", "13800138000", true);
		assertEquals("[payFailed " + PayServer.UNPAID + "]", outcomes.toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void carrierWithoutAbilityFailsWithoutAskingTheServer() {
		PayServer.setPaid(true);
		// SdkRulesTest maps 189 to CHINA_TELECOM; with no ability found, payFailed comes before
		// any order, so the paid flag has no effect.
		pay("", "18912345678", true);
		assertEquals("[payFailed " + JNEPayCoreLogic.REASON_NO_PAY_ABILITY + "]", outcomes.toString());
	}

	@Test
	public void cancelClosesTheDialog() {
		// An empty number is fine here, because only confirm checks it.
		PayDialog dialog = pay("46000", "", false);
		assertEquals("[payCancel]", outcomes.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmWithoutPhoneNumberToastsAndKeepsTheDialog() {
		PayDialog dialog = pay("46000", "", true);
		assertEquals("[]", outcomes.toString());
		assertTrue(dialog.isShowing());
		// The toast text is the phone field's hint.
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
	}
}

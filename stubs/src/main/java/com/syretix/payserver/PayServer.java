package com.syretix.payserver;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the pay SDK's pay server (a billing service, not rebuilt): it gives the SMS pay ability
 * list and answers every order unpaid; only a test's own call to setPaid makes it answer paid.
 */
public class PayServer {
	public static final int PAID = 0;
	public static final int UNPAID = 1;

	private static boolean answerPaid = false;

	public static void setPaid(boolean paid) {
		answerPaid = paid;
	}

	/** China Mobile pays by SMS, China Unicom another way, China Telecom not at all. */
	public static JSONObject smsPayAbilityList() throws JSONException {
		return new JSONObject("{\"sms_pay_ability_list\":["
				+ "{\"isp_type\":2,\"pay_type\":1,\"sms_pay_type\":1,\"pab_desc\":\"短信支付\"},"
				+ "{\"isp_type\":3,\"pay_type\":2,\"sms_pay_type\":0,\"pab_desc\":\"话费支付\"}]}");
	}

	public static int order(Map<String, String> order) {
		Log.i("PayServer", "order " + order + (answerPaid ? " paid" : " unpaid"));
		return answerPaid ? PAID : UNPAID;
	}
}

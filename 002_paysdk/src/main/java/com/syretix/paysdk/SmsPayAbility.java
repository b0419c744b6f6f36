/*
 * Holds one carrier's SMS payment entry parsed from JSON. isp_type, pay_type and sms_pay_type are
 * required ints and throw JSONException if absent. Only an sms_pay_type of exactly 1 marks SMS
 * payment as enabled.
 */
package com.syretix.paysdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsPayAbility {
	
	public int ispType;
	public int payType;
	public boolean smsPayEnabled;
	public String description;

	public static SmsPayAbility fromJson(JSONObject json) throws JSONException{
		SmsPayAbility result = new SmsPayAbility();
		result.ispType = json.getInt("isp_type");
		result.payType = json.getInt("pay_type");
		result.smsPayEnabled = json.getInt("sms_pay_type") == 1;
		result.description = json.optString("pab_desc");
		return result;
	}
}

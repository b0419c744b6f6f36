/*
 * Parses the sms_pay_ability_list JSON array into entries and finds one by carrier, either given
 * directly or resolved from a phone number through Carrier.fromNumber.
 */
package com.syretix.paysdk;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsPayAbilityList {
	
	private ArrayList<SmsPayAbility> abilities;
	
	private SmsPayAbilityList(){}
	
	public static SmsPayAbilityList fromJson(JSONObject json){
		JSONArray abilitiesJson = json.optJSONArray("sms_pay_ability_list");
		// A missing or empty array returns null rather than an empty list, so callers must check
		// for null.
		if(abilitiesJson == null || abilitiesJson.length() == 0)return null;
		SmsPayAbilityList result = new SmsPayAbilityList();
		result.abilities = new ArrayList<SmsPayAbility>();
		for(int i=0;i< abilitiesJson.length();i++){
			try {
				result.abilities.add(SmsPayAbility.fromJson(abilitiesJson.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public SmsPayAbility findByCarrier(Carrier carrier){
		if(abilities != null){
			for(Iterator<SmsPayAbility> iter = abilities.iterator();iter.hasNext();){
				SmsPayAbility ability = iter.next();
				// Compares the carrier's numeric code with ispType and returns only an entry whose
				// SMS payment is not enabled; an enabled entry for the same carrier is passed
				// over.
				if(carrier.getCode() == ability.ispType && !ability.smsPayEnabled){
					return ability;
				}
			}
		}
		return null;
	}
	
	public SmsPayAbility findByPhoneNumber(String phoneNumber){
		if(abilities != null){
			// A number with no known code gives NOT_DEFINE, code 4, which matches only entries
			// with isp_type 4.
			Carrier carrier = Carrier.fromNumber(phoneNumber);
			SmsPayAbility abilityDisabled = null;
			for(Iterator<SmsPayAbility> iter = abilities.iterator();iter.hasNext();){
				SmsPayAbility ability = iter.next();
				if(carrier.getCode() == ability.ispType){
					// the first matching enabled entry wins, otherwise the last matching disabled one
					if(ability.smsPayEnabled){
						return ability;
					}else{
						abilityDisabled = ability;
					}
				}
			}
			return abilityDisabled;
		}
		return null;
	}
}

/*
 * Maps a phone number or an operator code string to one of four carrier constants, each with a
 * numeric code and a display label. fromNumber checks the code lists that each constant copies in
 * its constructor, while fromPrefix checks three separate static tables of number prefixes. Both
 * test the lists in a fixed order, return the first carrier with a match, and fall back to
 * NOT_DEFINE.
 */
package com.syretix.paysdk;

import android.text.TextUtils;

public enum Carrier {

	CHINA_TELECOM(1, "中国电信", new String[]{ "46003", "46005", "46011"}), 
	CHINA_MOBILE(2, "中国移动", new String[]{ "46020", "46000", "46002",  "46007" }), 
	CHINA_UNICOM(3, "中国联通", new String[]{  "46001", "46006" }), 
	NOT_DEFINE(4, "未定义", new String[]{ }) ;

	private int code;
	private String label;
	
	/**
	 * Read only by fromNumber; NOT_DEFINE's list is empty, so fromNumber never matches it.
	 */
	private String[] numberPrefixes;
	
	private Carrier(int code, String label, String[] numberPrefixes){
		this.code = code;
		this.label = label;
		this.numberPrefixes = new String[numberPrefixes.length];
		// Copies the argument so each constant owns its own array.
		System.arraycopy(numberPrefixes, 0, this.numberPrefixes, 0, numberPrefixes.length);
	}
	
	/**
	 * Searched only by fromPrefix, and checked before the telecom and unicom tables.
	 */
	private static String[] mobilePrefixes = {
	"1340", "1341", "1342","1343", "1344", "1345","1346", "1347", "1348",
	"135",  "136",  "137", "138",  "139", "150", "151", "152", "158", 
	"159",  "182",  "183", "184", "157", "187", "188",  "147", "178" };
	
	private static String[] telecomPrefixes = {
    "133" , "153", "180", "181", "189", "177" };
	
	private static String[] unicomPrefixes = {
    "130", "131", "132", "155", "156", "145","185","186","176","185" };
	
	/**
	 * Tries telecom, then mobile, then unicom, and the first code the input starts with wins. For
	 * example, "46001..." matches no telecom or mobile entry and gives CHINA_UNICOM. Null or empty
	 * input gives NOT_DEFINE.
	 */
	public static Carrier fromNumber(String number){
		if(!TextUtils.isEmpty(number)){
			for(String prefix : CHINA_TELECOM.numberPrefixes){
				if(number.startsWith(prefix)||prefix.equals(number)){
					return CHINA_TELECOM;
				}
			}
			
			for(String prefix : CHINA_MOBILE.numberPrefixes){
				if(number.startsWith(prefix)||prefix.equals(number)){
					return CHINA_MOBILE;
				}
			}
			
			for(String prefix : CHINA_UNICOM.numberPrefixes){
				if(number.startsWith(prefix)||prefix.equals(number)){
					return CHINA_UNICOM;
				}
			}
			return NOT_DEFINE;
		}else{
			return NOT_DEFINE;
		}
	}
	
	/**
	 * Unlike fromNumber, a null argument throws NullPointerException. For example, "1890..."
	 * matches none of the mobile prefixes, then matches telecom's "189" and gives CHINA_TELECOM.
	 */
	public static Carrier fromPrefix(String numberPrefix){
		for(String prefix : mobilePrefixes){
			if(numberPrefix.startsWith(prefix)){
				return CHINA_MOBILE;
			}
		}
		
		for(String prefix : telecomPrefixes){
			if(numberPrefix.startsWith(prefix)){
				return CHINA_TELECOM;
			}
		}
		
		for(String prefix : unicomPrefixes){
			if(numberPrefix.startsWith(prefix)){
				return CHINA_UNICOM;
			}
		}
		
		return NOT_DEFINE;
	}

	public int getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}
}

package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for TalkingData's charge records: each call is logged. */
public class TDGAVirtualCurrency {
	/**
	 * Nothing reaches TalkingData; the arguments only form one log line.
	 */
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		Log.i(TalkingDataGA.TAG, "onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " "
				+ currencyType + " " + virtualCurrencyAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		Log.i(TalkingDataGA.TAG, "onChargeSuccess " + orderId);
	}
}

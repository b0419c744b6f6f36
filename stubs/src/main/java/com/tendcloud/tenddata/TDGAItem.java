package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for TalkingData's item purchase record: the call is logged. */
public class TDGAItem {
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		Log.i(TalkingDataGA.TAG, "onPurchase " + item + " x" + itemNumber + " " + priceInVirtualCurrency);
	}
}

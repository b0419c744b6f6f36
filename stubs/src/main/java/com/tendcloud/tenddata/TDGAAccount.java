package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for TalkingData's game account: each call is logged. */
public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * Nothing reaches TalkingData; the id only labels log lines.
	 */
	public static TDGAAccount setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		Log.i(TalkingDataGA.TAG, "setAccountType " + accountId + " " + type);
	}
}

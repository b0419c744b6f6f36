/*
 * Game activity that takes purchase requests from native code, runs them through the JNEPay
 * payment SDK, logs each step to TalkingData analytics and sends the result back to native code.
 * iapRequest posts a message to m_handle, which stores the item index and a fresh order id in
 * static fields and then calls YoubigePay and pay. The JNEPay callbacks read those same static
 * fields when they fire, so they describe the most recent request. onCreate must run before
 * iapRequest, because it sets m_oActivity and initialises both SDKs.
 */
package org.cocos2dx.hellocpp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bshz.school.JavaCallCpp;
import com.syretix.paysdk.JNEPay;
import com.syretix.paysdk.JNEPayListener;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp extends Cocos2dxActivity {
	/**
	 * The message code that m_handle treats as a purchase request.
	 */
	private static final int HANDLE_PAY = 0;
	private static Context context;

	private static final String TY_APP_KEY = "YOUR_TALKINGDATA_APP_ID";
	private static final String CURRENCY_CODE = "CNY";
	private static final String PAY_SDK_NAME = "优比格";
	/**
	 * Indexed by the buy id from native code, so valid ids run from 0 to 14; any other id throws
	 * an ArrayIndexOutOfBoundsException in YoubigePay.
	 */
	private static final String[] PAYDES = { "全屏吸金", "技能-冰冻", "技能-爆炸", "无限子弹",
			"强化礼包", "购买关卡", "官方回馈礼包", "复活", "商店-礼包1", "商店-礼包2", "商店-礼包3",
			"商店-礼包4", "退出礼包", "连续登陆礼包", "人物角色" };

	static {
		// Loads the native game library when the class is first used, before any native method can
		// be called.
		System.loadLibrary("hellocpp");
	}

	private static int isAdShow = 1;
	private static String AMstr = null;
	public static String iapId;
	public static String SEND_BUY_ = "send_buy";
	public static String PROP_NAME = "prop_name";
	public static String BUY_SUCCESS = "buy_success";
	public static String BUY_FAILED = "buy_failed";
	public static int m_nPayIdx = 0;
	public static HelloCpp m_oActivity = null;

	private int m_iPrice1 = 1;
	private int m_iPrice2 = 1;

	/**
	 * The no-argument Handler binds to the thread that constructs the activity, so the purchase
	 * flow runs on that thread whichever thread called iapRequest.
	 */
	private Handler m_handle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLE_PAY:
				m_nPayIdx = msg.arg1;
				// A new order id for each request; the callbacks later reuse it through the static
				// iapId.
				HelloCpp.iapId = creatOrderNum();
				YoubigePay();
				System.out.println("-----------------------m_nPayIdx == "+m_nPayIdx);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void YoubigePay() {

		// Records the charge request with an amount of 10, in CNY, before the SDK is called.
		TDGAVirtualCurrency.onChargeRequest(iapId, PAYDES[m_nPayIdx], 10,
				CURRENCY_CODE, 0, PAY_SDK_NAME);

		Map<String, String> hm = new HashMap<String, String>();
		hm.put(PROP_NAME, PAYDES[m_nPayIdx]);
		TalkingDataGA.onEvent(SEND_BUY_, hm);

		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsName", PAYDES[m_nPayIdx]);
		payParams.put("toolsPrice", "1000");
		payParams.put("cpOrderId", iapId);

		pay(payParams);
	}

	private void pay(HashMap<String, String> payParams) {

		// The listener reads m_nPayIdx when each callback runs, not when pay was called.
		JNEPay.pay(this, payParams, new JNEPayListener() {
			@Override
			public void paySuccess(Map<String, String> payParams) {
				Toast.makeText(HelloCpp.this, "paySuccess", Toast.LENGTH_SHORT)
						.show();

				Map<String, String> hm1 = new HashMap<String, String>();
				hm1.put(PROP_NAME, PAYDES[m_nPayIdx]);
				TalkingDataGA.onEvent(BUY_SUCCESS, hm1);
				TDGAVirtualCurrency.onChargeSuccess(iapId);
				TDGAItem.onPurchase(PAYDES[m_nPayIdx], 1, 10.0);
				JavaCallCpp.iapResultSuccess(m_nPayIdx);
			}

			@Override
			public void payFailed(Map<String, String> payParams, int reasonCode) {
				Toast.makeText(HelloCpp.this, "payFailed reasonCode="+reasonCode,
						Toast.LENGTH_SHORT).show();
				
				Map<String, String> hm1 = new HashMap<String, String>();
				hm1.put(PROP_NAME, PAYDES[m_nPayIdx]);
				TalkingDataGA.onEvent(BUY_FAILED, hm1);
				JavaCallCpp.iapResultFailed(m_nPayIdx);
				System.out.print("支付失败" + reasonCode + "    ");
			}

			@Override
			public void payCancel(Map<String, String> payParams) {
				// A cancel is logged under the BUY_FAILED event, but native code gets the separate
				// iapResultCancel notice.
				Toast.makeText(HelloCpp.this, "payCancel", Toast.LENGTH_SHORT)
						.show();
				
				Map<String, String> hm1 = new HashMap<String, String>();
				hm1.put(PROP_NAME, PAYDES[m_nPayIdx]);
				TalkingDataGA.onEvent(BUY_FAILED, hm1);
				JavaCallCpp.iapResultCancel(m_nPayIdx);
			}
		});
	}

	// 24小时制
	public static String creatOrderNum() {
		// Produces the date, a dash, then the time down to milliseconds; a time of 13:05:09.042
		// becomes 130509042 after the dash. Two requests in the same millisecond get the same id.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String Subid = UtilCode.getSubChannel(this);
		// The sub-channel string is passed to TalkingData as the channel id.
		TalkingDataGA.init(this, TY_APP_KEY, Subid);
		TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA
				.getDeviceId(this));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		// iapRequest dereferences m_oActivity, so it throws a NullPointerException if called
		// before this line runs.
		m_oActivity = this;
		JNEPay.init(this);
	}

	public static void showAD(){
	}

	public static void iapRequest(int buyId) {
		System.out.println("购买的道具的id斿 = == = " + buyId);
		Message msg = new Message();
		msg.arg1 = buyId;
		msg.what = HANDLE_PAY;
		// Sending the message hands the work to the Handler's thread instead of running the
		// payment flow on the caller's thread.
		m_oActivity.m_handle.sendMessage(msg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with TalkingDataGA.onPause in onPause so the analytics library can track the
		// session.
		TalkingDataGA.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
	}

}

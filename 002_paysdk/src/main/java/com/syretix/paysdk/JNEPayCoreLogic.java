/*
 * Runs a purchase from dialog to result. init fills static state that later pay calls read: the
 * image folder and the pay ability list. pay shows a PayDialog; a confirm with a phone number
 * closes it, picks an ability from the SIM or the number, and either fails at once or orders from
 * PayServer on the main looper. Each such confirm, and each cancel, ends in one listener call that
 * carries the caller's map.
 */
package com.syretix.paysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.syretix.payserver.PayServer;
import com.syretix.paysdk.view.PayDialogView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

public class JNEPayCoreLogic {

	/**
	 * Given to payFailed when no ability matches; other failures pass PayServer's result code
	 * through unchanged.
	 */
	public static final int REASON_NO_PAY_ABILITY = 2;

	static final String[] IMAGES = { "btn_confirm.png", "btn_confirm_pressed.png", "btn_cancel.png",
			"btn_cancel_pressed.png", "icon_phone.png" };

	public static File sdkDir;
	static SmsPayAbilityList abilityList;

	// unpacks the SDK's images into sdkDir/images and gets the pay abilities from the pay server
	static void init(Context context) {
		sdkDir = new File(context.getFilesDir(), "jnepay");
		File imageDir = new File(sdkDir, "images");
		imageDir.mkdirs();
		for (String name : IMAGES) {
			// The relative path resolves inside this class's package; a missing resource gives a
			// null stream, Files.copy then throws, and only that image is skipped.
			try (InputStream is = JNEPayCoreLogic.class.getResourceAsStream("images/" + name)) {
				Files.copy(is, new File(imageDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (Exception e) {
				DebugLog.logDefault("unpack " + name + " error =" + e);
			}
		}
		try {
			// If this throws, abilityList keeps its earlier value; a null list, as an empty server
			// list also gives, makes every confirm with a number fail with REASON_NO_PAY_ABILITY.
			abilityList = SmsPayAbilityList.fromJson(PayServer.smsPayAbilityList());
		} catch (Exception e) {
			DebugLog.logDefault("pay ability list error =" + e);
		}
	}

	static void pay(final Activity activity, final HashMap<String, String> payParams, final JNEPayListener listener) {
		final PayDialog dialog = new PayDialog(activity);
		final PayDialogView payView = dialog.getPayView();
		payView.setPayInfo(payParams.get("toolsName"), payParams.get("toolsPrice"));
		payView.getSelectView().setOnChoiceListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any other view counts as confirm, and this branch returns before the phone
				// check.
				if (v == payView.getSelectView().getCancelView()) {
					dialog.dismiss();
					listener.payCancel(payParams);
					return;
				}
				String phoneNumber = payView.getPhoneView().getText().toString().trim();
				// An empty or blank number only toasts; the dialog stays open and no listener call
				// is made.
				if (TextUtils.isEmpty(phoneNumber)) {
					ToastUtils.showToast(activity, "请输入手机号码");
					return;
				}
				DialogUtils.hideKeyboard(activity);
				dialog.dismiss();
				SmsPayAbility ability = findAbility(activity, phoneNumber);
				if (ability == null) {
					listener.payFailed(payParams, REASON_NO_PAY_ABILITY);
				} else {
					order(activity, payParams, phoneNumber, ability, listener);
				}
			}
		});
		dialog.setContentView(payView);
		dialog.show();
	}

	// the SIM's operator code names the carrier; without a SIM the typed number's prefix does
	private static SmsPayAbility findAbility(Context context, String phoneNumber) {
		if (abilityList == null) {
			return null;
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = tm.getSimOperator();
		return TextUtils.isEmpty(simOperator) ? abilityList.findByCarrier(Carrier.fromPrefix(phoneNumber))
				: abilityList.findByPhoneNumber(simOperator);
	}

	private static void order(Activity activity, final HashMap<String, String> payParams, String phoneNumber,
			SmsPayAbility ability, final JNEPayListener listener) {
		// A copy, so the added keys stay out of the caller's map, which is the one the listener
		// receives.
		final HashMap<String, String> order = new HashMap<String, String>(payParams);
		order.put("phoneNumber", phoneNumber);
		order.put("ispType", String.valueOf(ability.ispType));
		order.put("payType", String.valueOf(ability.payType));
		DialogUtils.showProgress(activity, "正在支付，请稍候…");
		// Posted, so the server call and the result run on a later pass of the main looper, after
		// the progress dialog is shown.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int resultCode = PayServer.order(order);
				DialogUtils.dismissProgress();
				if (resultCode == PayServer.PAID) {
					listener.paySuccess(payParams);
				} else {
					listener.payFailed(payParams, resultCode);
				}
			}
		});
	}
}

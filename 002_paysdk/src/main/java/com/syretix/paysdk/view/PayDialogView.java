/*
 * Builds the pay dialog's content: a white, 16dp-padded vertical stack of title, price, phone
 * field and the confirm/cancel row, in the order they are added.
 */
package com.syretix.paysdk.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syretix.paysdk.DensityUtils;
import com.syretix.paysdk.UiStyle;

import java.math.BigDecimal;

public class PayDialogView extends LinearLayout {

	private final TextView titleView;
	private final TextView priceView;
	private final PayEditTextView phoneView;
	private final PaySelectContentView selectView;

	public PayDialogView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.parseColor(UiStyle.colorWhite));
		int padding = DensityUtils.dpToPx(context, 16);
		setPadding(padding, padding, padding, padding);
		titleView = addText(context, UiStyle.colorTitle, UiStyle.titleTextSize);
		priceView = addText(context, UiStyle.colorWarning, UiStyle.bodyTextSize);
		phoneView = new PayEditTextView(context);
		// Full width and 44dp high; the other rows use the default layout parameters.
		addView(phoneView, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 44)));
		selectView = new PaySelectContentView(context);
		addView(selectView);
	}

	private TextView addText(Context context, String color, int textSize) {
		TextView textView = new TextView(context);
		textView.setTextColor(Color.parseColor(color));
		textView.setTextSize(textSize);
		addView(textView);
		return textView;
	}

	// toolsPrice is in fen
	public void setPayInfo(String toolsName, String toolsPrice) {
		// For example, "1000" becomes 10.00 after movePointLeft(2) and is shown after the price
		// label; a null or non-numeric price throws before the dialog is shown.
		titleView.setText(toolsName);
		priceView.setText("价格：¥" + new BigDecimal(toolsPrice).movePointLeft(2));
	}

	/**
	 * Returns the same field each time; JNEPayCoreLogic reads the typed number from it, and the
	 * tests type into it.
	 */
	public PayEditTextView getPhoneView() {
		return phoneView;
	}

	public PaySelectContentView getSelectView() {
		return selectView;
	}
}

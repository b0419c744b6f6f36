/*
 * Horizontal row of two equal-width buttons, confirm first and cancel second, whose clicks go
 * through one shared forwarder to a single listener.
 */
package com.syretix.paysdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syretix.paysdk.ClickForwarder;
import com.syretix.paysdk.DensityUtils;
import com.syretix.paysdk.ImageLoader;
import com.syretix.paysdk.TextPaddingTask;
import com.syretix.paysdk.UiStyle;

public class PaySelectContentView extends LinearLayout {

	private final TextView confirmView;
	private final TextView cancelView;

	public PaySelectContentView(Context context) {
		super(context);
		// Confirm is child 0 and has no getter, so the tests click it with getChildAt(0).
		confirmView = addChoice(context, "确认支付", "btn_confirm");
		cancelView = addChoice(context, "取消", "btn_cancel");
	}

	private TextView addChoice(Context context, String text, String imageName) {
		TextView choice = new TextView(context);
		choice.setText(text);
		choice.setGravity(Gravity.CENTER);
		choice.setTextColor(Color.parseColor(UiStyle.colorWhite));
		choice.setTextSize(UiStyle.buttonTextSize);
		Drawable pressed = ImageLoader.loadBitmapDrawable(context, imageName + "_pressed.png");
		// Backgrounds come from the name plus ".png" and "_pressed.png", matching the images that
		// JNEPayCoreLogic unpacks.
		choice.setBackground(ImageLoader.createStateDrawable(
				ImageLoader.loadBitmapDrawable(context, imageName + ".png"), pressed, pressed));
		// Width 0 with weight 1 splits the row evenly; the height is 44dp.
		addView(choice, new LayoutParams(0, DensityUtils.dpToPx(context, 44), 1));
		choice.post(new TextPaddingTask(this, choice, DensityUtils.dpToPx(context, 8)));
		return choice;
	}

	/**
	 * Until this is called the buttons have no click listener; calling it again replaces the
	 * listener for both.
	 */
	public void setOnChoiceListener(View.OnClickListener listener) {
		ClickForwarder forwarder = new ClickForwarder(this, listener);
		confirmView.setOnClickListener(forwarder);
		cancelView.setOnClickListener(forwarder);
	}

	public TextView getCancelView() {
		return cancelView;
	}
}

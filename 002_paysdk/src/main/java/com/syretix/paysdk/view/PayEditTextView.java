/*
 * Single-line phone-number field with a hint, style colours and a 20dp phone icon on the left.
 */
package com.syretix.paysdk.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;

import com.syretix.paysdk.DensityUtils;
import com.syretix.paysdk.DrawableUtils;
import com.syretix.paysdk.EditTextPaddingTask;
import com.syretix.paysdk.ImageLoader;
import com.syretix.paysdk.UiStyle;

public class PayEditTextView extends EditText {

	public PayEditTextView(Context context) {
		super(context);
		setSingleLine();
		setInputType(InputType.TYPE_CLASS_PHONE);
		setHint("请输入手机号码");
		setHintTextColor(Color.parseColor(UiStyle.colorHint));
		setTextColor(Color.parseColor(UiStyle.colorBody));
		setTextSize(UiStyle.inputTextSize);
		int iconSize = DensityUtils.dpToPx(context, 20);
		// icon_phone.png is one of the images that JNEPayCoreLogic.init unpacks.
		DrawableUtils.setLeftDrawable(context, this, ImageLoader.loadBitmapDrawable(context, "icon_phone.png"),
				iconSize, iconSize);
		// Posted, so the padding task runs on a later main-looper pass and not inside the
		// constructor.
		post(new EditTextPaddingTask(this));
	}
}

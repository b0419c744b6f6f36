/*
 * Dialog with no title, a transparent background and centred gravity. It pans when the keyboard
 * opens and cannot be cancelled with the back key. It creates a PayDialogView and sizes any
 * content view to the default 360 dp width.
 */
package com.syretix.paysdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.syretix.paysdk.view.PayDialogView;

public class PayDialog extends Dialog {
	
	protected PayDialogView payView;
	protected Context context;

	public PayDialog(Context context) {
		super(context);
		this.context = context;
		// requestWindowFeature has to run before any content is set, so the window is set up first
		// in the constructor.
		setupWindow();
		this.payView = new PayDialogView(context) ;
	}

	private void setupWindow() {
		getWindow().setGravity(Gravity.CENTER);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setCancelable(false);
	}
	
	public PayDialogView getPayView() {
		return payView;
	}
	
	@Override
	public void setContentView(View view) {
		// The width comes from DensityUtils, for example 480 px at density 1.5; the height wraps
		// the content.
		setContentView(view, 
				new LinearLayout.LayoutParams(DensityUtils.getDefaultWidthPx(getContext()), LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}

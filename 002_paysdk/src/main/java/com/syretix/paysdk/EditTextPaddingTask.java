/*
 * Runnable that sets 5 dp of left and right padding and zero top and bottom padding on a
 * PayEditTextView.
 */
package com.syretix.paysdk;

import com.syretix.paysdk.view.PayEditTextView;

public class EditTextPaddingTask implements Runnable {
	final PayEditTextView editText;
	
	public EditTextPaddingTask(PayEditTextView editText){
		this.editText = editText;
	}
	
	@Override
	public void run() {
		editText.setPadding(DensityUtils.dpToPx(editText.getContext(), 5), 0, DensityUtils.dpToPx(editText.getContext(), 5), 0);
	}

}

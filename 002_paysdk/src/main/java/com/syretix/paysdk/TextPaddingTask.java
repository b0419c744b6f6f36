/*
 * Runnable that sets the same pixel padding on all four sides of a TextView when run, while
 * holding a reference to a PaySelectContentView.
 */
package com.syretix.paysdk;

import android.widget.TextView;

import com.syretix.paysdk.view.PaySelectContentView;

public class TextPaddingTask implements Runnable {
	
	final PaySelectContentView selectView;
	final TextView textView;
	final int padding;
	
	public TextPaddingTask(PaySelectContentView selectView, TextView textView, int padding){
		this.selectView = selectView;
		this.textView = textView;
		this.padding = padding;
	}
	
	@Override
	public void run() {
		textView.setPadding(padding, padding, padding, padding);
	}

}

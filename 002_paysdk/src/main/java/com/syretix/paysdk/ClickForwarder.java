/*
 * Passes each click unchanged to the wrapped delegate listener, while holding a reference to a
 * PaySelectContentView.
 */
package com.syretix.paysdk;

import android.view.View;

import com.syretix.paysdk.view.PaySelectContentView;

public class ClickForwarder implements View.OnClickListener {
	
	final PaySelectContentView selectView;
	final View.OnClickListener delegate;
	
	public ClickForwarder(PaySelectContentView selectView, View.OnClickListener delegate){
		this.selectView = selectView;
		this.delegate = delegate;
	}

	@Override
	public void onClick(View v) {
		// A null delegate makes this throw NullPointerException.
		delegate.onClick(v);
	}
}

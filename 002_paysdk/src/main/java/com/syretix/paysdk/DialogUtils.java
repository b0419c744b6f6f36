/*
 * Keeps at most one progress dialog in a static field: showing a new one first dismisses any that
 * is showing, and errors during dismissal are swallowed. Also hides the soft keyboard for an
 * activity's focused view.
 */
package com.syretix.paysdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DialogUtils {

	private static ProgressDialog progressDialog = null;
	
	public static void dismissProgress(){
		if(progressDialog != null && progressDialog.isShowing()){
			try {
				// Any exception thrown by dismiss is ignored, so this call never fails.
				progressDialog.dismiss();
			} catch (Exception e) {
				//ignore exception
			}
		}
	}
	
	public static void hideKeyboard(Activity act){
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		View currentFocus =act.getCurrentFocus();
		// Without a focused view there is no window token to pass, so nothing is hidden.
		if (currentFocus != null) {
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
					0);
		}
	}
	
	public static void showProgress(Context context, String message){
		if(progressDialog != null){
			dismissProgress();
		}
		// The field still points to a dismissed dialog until this line replaces it.
		progressDialog = ProgressDialog.show(context, null, message);
	}
}

/*
 * The ways a purchase can end; each receives the caller's original parameter map.
 */
package com.syretix.paysdk;

import java.util.Map;

public interface JNEPayListener {

	void paySuccess(Map<String, String> payParams);

	void payFailed(Map<String, String> payParams, int reasonCode);

	void payCancel(Map<String, String> payParams);
}

/*
 * Decodes Base64 text into bytes through the SDK's own codec, using flag value 0.
 */
package com.syretix.paysdk;

import com.syretix.paysdk.codec.Base64;

public abstract class Base64Util {

	public static byte[] decodeBase64(String input){
		return Base64.decode(input, 0);
	}
	
}

package org.cocos2dx.hellocpp;

import android.content.Context;

import com.syretix.paysdk.ZipCommentReader;

public class UtilCode {

	// the sub-channel that the app's package carries in its zip comment; null where there is none
	public static String getSubChannel(Context context) {
		return ZipCommentReader.readZipComment(context.getPackageCodePath());
	}
}

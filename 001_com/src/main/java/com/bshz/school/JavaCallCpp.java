package com.bshz.school;

// the Java side of the game's native bridge: the results of a purchase reach the game in libhellocpp
public class JavaCallCpp {

	public static native void iapResultSuccess(int idx);

	public static native void iapResultFailed(int idx);

	public static native void iapResultCancel(int idx);
}

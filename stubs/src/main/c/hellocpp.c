/* Stand-in for the game's native library libhellocpp (the C++ cocos2d-x game, not rebuilt):
   the Java side of its bridge, com.bshz.school.JavaCallCpp, calls these natives with the item's index;
   the stand-in prints what the game received. */
#include <jni.h>
#include <stdio.h>

static void received(const char *result, jint idx) {
	printf("libhellocpp: %s(%d)\n", result, (int) idx);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_bshz_school_JavaCallCpp_iapResultSuccess(JNIEnv *env, jclass cls, jint idx) {
	received("iapResultSuccess", idx);
}

JNIEXPORT void JNICALL Java_com_bshz_school_JavaCallCpp_iapResultFailed(JNIEnv *env, jclass cls, jint idx) {
	received("iapResultFailed", idx);
}

JNIEXPORT void JNICALL Java_com_bshz_school_JavaCallCpp_iapResultCancel(JNIEnv *env, jclass cls, jint idx) {
	received("iapResultCancel", idx);
}

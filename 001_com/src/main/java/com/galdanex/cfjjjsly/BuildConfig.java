package com.galdanex.cfjjjsly;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the cocos2d-x engine's activity: a plain Activity; the engine's GL view is not rebuilt. */
public class Cocos2dxActivity extends Activity {
}

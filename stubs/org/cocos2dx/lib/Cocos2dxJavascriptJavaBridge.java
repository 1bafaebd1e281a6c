// Stand-in for the Cocos2d-x engine's JS bridge: logs the script that the real engine would evaluate.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJSBridge", script);
    }
}

package org.cocos2dx.javascript.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Starts the ad SDK with the app's id and name, and holds its manager.
 */
public class TTAdManagerHolder {
    private static TTAdManager sTTAdManager;

    public static void init(Context context) {
        sTTAdManager = new TTAdManager(context, GameConfig.TTAD_APP_ID, GameConfig.APP_NAME);
    }

    public static TTAdManager get() {
        return sTTAdManager;
    }
}

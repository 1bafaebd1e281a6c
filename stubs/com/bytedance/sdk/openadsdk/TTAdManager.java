// Stand-in for the ad SDK: started with the app's id and name, it serves an ad for every request
// and reports it cached later, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdManager {
    static final String TAG = "TTAdSdk";

    public TTAdManager(Context context, String appId, String appName) {
        Log.i(TAG, "init appId:" + appId + " appName:" + appName);
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return (slot, listener) -> {
            Log.i(TAG, "loadRewardVideoAd codeId:" + slot.codeId + " reward:" + slot.rewardName + " amount:" + slot.rewardAmount);
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            new Handler(Looper.getMainLooper()).post(listener::onRewardVideoCached);
        };
    }
}

/*
 * Turns a JS reward request into a reward-video ad and reports a verified reward back to JS.
 * initGameNative must run first: it stores the context, later cast to Activity for showing, and
 * creates the ad loader that loadAd uses. unlockReward starts a load, and the load listener keeps
 * the ad and attaches interaction and download listeners. It then shows the ad on the UI thread
 * once the video is cached. A verified reward is sent to SdkUtil.rewardUnlock on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.config.GameConfig;
import org.cocos2dx.javascript.config.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Bridges the JS game and the reward-video ad SDK. Each request shows the ad it loaded itself; the
 * rest of the ad state is held in static fields.
 */
public class GameNative {
    private static final String TAG = "GameNative";
    public static Context mainActive;
    public static GameNative mInstance;

    /**
     * Lazily creates the shared instance on first call and returns that same object afterwards.
     */
    public static GameNative getInstance() {
        if (mInstance == null) {
            mInstance = new GameNative();
        }
        return mInstance;
    }


    /**
     * Must run before any unlockReward call, since loadAd uses mTTAdNative without a null check;
     * the stored context is cast to Activity when the ad is shown.
     */
    public void initGameNative(Context context) {
        mainActive = context;
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        //请求广告SDK所需的权限
        mTTAdManager.requestPermissionIfNecessary(context);
        // The loader gets the application context, while the raw context passed in is kept for
        // showing.
        mTTAdNative = mTTAdManager.createAdNative(context.getApplicationContext());
    }

    private static TTAdNative mTTAdNative;
    /**
     * Last loaded ad, overwritten by every load; showing uses the copy held by each request's
     * listener.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Static, so it is shared by the download listeners of all loaded ads; onIdle resets it.
     */
    private static boolean mHasShowDownloadActive = false;


    /**
     * Only starts a load; the reward reaches JS later through onRewardVerify, not through this
     * call.
     */
    public static void unlockReward(final String rewardName, final int rewardAmount) {
        loadAd(rewardName, rewardAmount);
    }

    // 转义字符串，使其可安全放入JS单引号字符串中
    private static String escapeJs(String value) {
        if (value == null) {
            return "null";
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static void loadAd(final String rewardName, final int rewardAmount) {
        // Requests a portrait ad sized 1080x1920 under the reward code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GameConfig.TTAD_REWARD_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName) //奖励的名称
                .setRewardAmount(rewardAmount)   //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
                .build();


        //请求广告，广告缓存完成后展示
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Set in onRewardVideoAdLoad and read in onRewardVideoCached, so showing needs the
            // load callback to arrive before the cached callback.
            private TTRewardVideoAd loadedAd;

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + code + ",msg:" + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "onRewardVideoCached: rewardVideoAd video cached");
                ((Activity)mainActive).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadedAd.showRewardVideoAd((Activity) mainActive, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"scenes_test");
                        // Drops this listener's reference once the ad has been shown.
                        loadedAd = null;
                    }
                });
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "onRewardVideoAdLoad: rewardVideoAd loaded");
                // Kept per request as well as statically, so a newer load overwriting the static
                // field does not change which ad this request shows.
                mttRewardVideoAd = loadedAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "onAdShow: rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "onAdVideoBarClick: rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "onAdClose: rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "onVideoComplete: rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "onVideoError: rewardVideoAd error");
                    }

                    /**
                     * 奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, final String rewardName) {
                        Log.e(TAG, "onRewardVerify: verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);

                        // Unverified rewards stop here, so JS only hears of rewards the SDK
                        // confirmed.
                        if (!rewardVerify) {
                            return;
                        }

                        // The JS engine is called on the GL thread rather than on the SDK callback
                        // thread.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both values are quoted, so JS receives the amount as a string,
                                // e.g. rewardUnlock('coin','10'); the name is the one passed to
                                // this callback, not the one requested.
                                Cocos2dxJavascriptJavaBridge.evalString("SdkUtil.rewardUnlock('" + escapeJs(rewardName) + "','" + rewardAmount + "')");
                            }
                        });
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "onSkippedVideo: rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs only the first progress callback until onIdle clears the flag.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e(TAG, "onDownloadActive: 下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }


        });
    }

}

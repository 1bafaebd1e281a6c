/*
 * Holds app-wide constants: the display name and the ad app and reward code ids, the reward id
 * being used when ad requests are built, plus a lazily made instance.
 */
package org.cocos2dx.javascript.config;

public class GameConfig {
    private static final String TAG = "GameConfig";
    public static final String APP_NAME = "特区行动";
    public static final String TTAD_APP_ID ="YOUR_TTAD_APP_ID";
    public static final String TTAD_REWARD_ID ="YOUR_TTAD_REWARD_ID";

    public static GameConfig mInstance;
    public static GameConfig getInstance(){
        if(mInstance == null){
            mInstance = new GameConfig();
        }
        return mInstance;
    }
}

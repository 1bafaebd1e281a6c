package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the activity, and this unlocks a reward as the game's script would,
 * from -Dreward.name and -Dreward.amount.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardRun {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.setupActivity(AppActivity.class);
        GameNative.unlockReward(System.getProperty("reward.name"), Integer.parseInt(System.getProperty("reward.amount")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

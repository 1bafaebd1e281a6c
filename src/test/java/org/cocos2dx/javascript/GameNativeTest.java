/*
 * Checks which scripts reach the engine's JS bridge when GameNative unlocks rewards; scriptsAfter
 * creates the activity, runs the calls, drains the main looper and returns the messages the bridge
 * stub logged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.stream.Collectors;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameNativeTest {
    private List<String> scriptsAfter(Runnable unlocks) {
        Robolectric.setupActivity(AppActivity.class);
        unlocks.run();
        // Delivers the cached-ad callbacks the stub SDK posts to the main looper, so any scripts
        // they lead to are logged before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Cocos2dxJSBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void verifiedRewardReachesTheScriptOnce() {
        assertEquals(List.of("SdkUtil.rewardUnlock('coin','5')"), scriptsAfter(() -> GameNative.unlockReward("coin", 5)));
    }

    @Test
    public void eachOfTwoRequestsMadeBeforeCachingShowsItsOwnAd() {
        assertEquals(List.of("SdkUtil.rewardUnlock('gem','2')", "SdkUtil.rewardUnlock('coin','5')"), scriptsAfter(() -> {
            GameNative.unlockReward("gem", 2);
            GameNative.unlockReward("coin", 5);
        }));
    }

    @Test
    public void nameIsEscapedAndUnverifiedRewardReachesNoScript() {
        // The quote and the backslash in the name each come out with a backslash before them.
        assertEquals(List.of("SdkUtil.rewardUnlock('a\\'b\\\\c','1')"), scriptsAfter(() -> GameNative.unlockReward("a'b\\c", 1)));
        // Drops the first case's log so it does not count toward the second.
        ShadowLog.clear();
        // Amount 0 makes the stub ad report the reward unverified.
        assertEquals(List.of(), scriptsAfter(() -> GameNative.unlockReward("coin", 0)));
    }
}

package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameNativeTest {
    private List<String> scriptsFor(String name, int amount) {
        Robolectric.setupActivity(AppActivity.class);
        GameNative.unlockReward(name, amount);
        return ShadowLog.getLogsForTag("Cocos2dxJSBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void verifiedRewardReachesTheScriptOnce() {
        assertEquals(List.of("SdkUtil.rewardUnlock('coin','5')"), scriptsFor("coin", 5));
    }

    @Test
    public void nameIsEscapedAndUnverifiedRewardReachesNoScript() {
        assertEquals(List.of("SdkUtil.rewardUnlock('a\\'b\\\\c','1')"), scriptsFor("a'b\\c", 1));
        ShadowLog.clear();
        assertEquals(List.of(), scriptsFor("coin", 0));
    }
}

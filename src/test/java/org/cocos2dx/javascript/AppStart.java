package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start on this machine: Robolectric plays the phone and launches AppActivity, then the
 * game's JS asks for a login. The log (SDK init, ad SDK init, the reply to JS) goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        AppHelper.sendMsgToPhone("{\"funcName\":\"login\"}");
    }
}

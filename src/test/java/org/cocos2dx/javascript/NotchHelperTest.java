/*
 * Checks NotchHelper.getNotchHeight after AppActivity has launched. It should be 0 when the device
 * reports no notch feature, and the system status_bar_height in pixels once the package manager
 * reports the named screen feature.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotchHelperTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void noNotchGivesZero() {
        assertEquals(0, NotchHelper.getNotchHeight());
    }

    @Test
    public void aReportedNotchGivesTheStatusBarHeight() {
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A zero status bar would make this test pass on the no-notch answer alone.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, NotchHelper.getNotchHeight());
    }
}

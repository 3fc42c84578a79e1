// Stand-in for the Cocos engine's Cocos2dxHelper, which can't be had here. There is no GL thread, so
// runOnGLThread runs the task at once; getSafeArea reads the activity window's display cutout.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class Cocos2dxHelper {
    static Activity sActivity;

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    /** The safe area's insets in pixels: {top, left, bottom, right}; all 0 without a cutout. */
    public static float[] getSafeArea() {
        WindowInsets insets = sActivity == null ? null : sActivity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            return new float[]{0, 0, 0, 0};
        }
        return new float[]{cutout.getSafeInsetTop(), cutout.getSafeInsetLeft(), cutout.getSafeInsetBottom(), cutout.getSafeInsetRight()};
    }
}

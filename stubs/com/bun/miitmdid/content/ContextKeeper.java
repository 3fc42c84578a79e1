// Stand-in for the device-id SDK's ContextKeeper, which can't be had here: it gives the running
// application's context.
package com.bun.miitmdid.content;

import android.app.ActivityThread;
import android.content.Context;

public class ContextKeeper {
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}

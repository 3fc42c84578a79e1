// Stand-in for the rewarded-video ad SDK's entry point, which can't be had here: init only logs.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + context.getPackageName() + " appId " + appId + " appKey " + appKey);
    }
}

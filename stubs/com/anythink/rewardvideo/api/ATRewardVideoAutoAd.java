// Stand-in for the ad SDK's auto-loading rewarded video, which can't be had here. init registers the
// placements and reports each loaded; only a registered placement is ready; show plays it at once,
// with no video: play start, play end, reward, closed. It fails to play on a finishing activity.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final String TAG = "ATRewardVideoAutoAd";
    private static final Set<String> placements = new HashSet<>();

    public static void init(Activity activity, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            Log.i(TAG, "init " + placementId);
            placements.add(placementId);
            listener.onRewardVideoAutoLoaded(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return placements.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        Log.i(TAG, "show " + placementId);
        ATAdInfo info = new ATAdInfo();
        if (activity.isFinishing()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("activity is finishing"), info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}

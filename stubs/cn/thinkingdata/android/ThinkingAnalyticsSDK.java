// Stand-in for the analytics SDK, which can't be had here. It sends nothing: each call logs what it
// was handed, events with the account id that login set. One instance per app id; the distinct id is
// made once and kept in SharedPreferences.
package cn.thinkingdata.android;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private final TDConfig config;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = instances.get(config.appId);
        if (sdk == null) {
            Log.i(TAG, "sharedInstance " + config.appId + " " + config.serverUrl);
            sdk = new ThinkingAnalyticsSDK(config);
            instances.put(config.appId, sdk);
        }
        return sdk;
    }

    /**
     * Only logs the list; the real SDK then records install, start, end and crash events by
     * itself.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
        Log.i(TAG, "enableAutoTrack " + types);
    }

    public String getDistinctId() {
        SharedPreferences prefs = config.context.getSharedPreferences("ThinkingAnalytics_" + config.appId, 0);
        String id = prefs.getString("distinctId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinctId", id).commit();
        }
        return id;
    }

    public void login(String accountId) {
        Log.i(TAG, "login " + accountId);
        this.accountId = accountId;
    }

    public void logout() {
        Log.i(TAG, "logout " + accountId);
        accountId = null;
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set account " + accountId + " " + properties);
    }

    /**
     * Logs just as user_set does; the real SDK keeps a user property that is already set instead
     * of overwriting it.
     */
    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce account " + accountId + " " + properties);
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " account " + accountId + " " + properties);
    }
}

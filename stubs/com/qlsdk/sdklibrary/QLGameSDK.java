// Stand-in for the publisher's SDK (sign-in, billing, role reports), which can't be had here. It logs
// what it is handed and answers through the SDKCallback given to init: sign-in succeeds with a freshly
// made token, and a payment always comes back unpaid.
package com.qlsdk.sdklibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.qlsdk.sdklibrary.callback.SDKCallback;
import com.qlsdk.sdklibrary.entity.InitInfo;
import com.qlsdk.sdklibrary.entity.pay.PayInfo;
import com.qlsdk.sdklibrary.entity.role.SubmitRoleData;
import com.qlsdk.sdklibrary.entity.userData.SubmitServerData;

import java.util.Arrays;
import java.util.UUID;

public class QLGameSDK {
    private static final String TAG = "QLGameSDK";
    private static final QLGameSDK SDK = new QLGameSDK();
    private SDKCallback callback;

    public static QLGameSDK defaultSDK() {
        return SDK;
    }

    public void init(Activity activity, SDKCallback callback) {
        Log.i(TAG, "init " + activity.getPackageName());
        this.callback = callback;
        callback.onInit(true, new InitInfo("initialised for " + activity.getPackageName()));
    }

    public void login(Activity activity) {
        String token = UUID.randomUUID().toString();
        Log.i(TAG, "login, token " + token);
        callback.onLogin(true, token);
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout");
        callback.onLogout(true);
    }

    public void pay(Activity activity, PayInfo info) {
        Log.i(TAG, "pay " + info + ": unpaid");
        callback.onPay(false);
    }

    public void submitRoleData(Activity activity, SubmitRoleData data) {
        Log.i(TAG, "submitRoleData " + data);
        callback.onSubmitRoleData(true, 0);
    }

    public void submitServerData(Activity activity, SubmitServerData data) {
        Log.i(TAG, "submitServerData " + data);
    }

    public void exit(Activity activity, boolean flag) {
        Log.i(TAG, "exit " + flag);
        activity.finish();
    }

    public void onCreate(Activity activity, Bundle bundle) {
        Log.i(TAG, "onCreate " + bundle);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResumed(Activity activity) {
        Log.i(TAG, "onResumed");
    }

    public void onPaused(Activity activity) {
        Log.i(TAG, "onPaused");
    }

    public void onStopped(Activity activity) {
        Log.i(TAG, "onStopped");
    }

    public void onDestroyed(Activity activity) {
        Log.i(TAG, "onDestroyed");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + intent);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        Log.i(TAG, "onConfigurationChanged " + configuration);
    }

    public void onSaveInstanceState(Activity activity, Bundle bundle) {
        Log.i(TAG, "onSaveInstanceState " + bundle);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged " + hasFocus);
    }
}

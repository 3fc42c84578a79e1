/*
 * Runs the game as a Cocos2dxActivity and lets AppHelper follow its life: onCreate passes the
 * activity to AppHelper (with the saved state), NotchHelper and NotificationUtil. Each later
 * override passes its arguments to the AppHelper method of the same name. Every override calls the
 * superclass before the helper, so the engine handles each event first.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It hands itself to the three helpers and forwards every lifecycle call
 * that AppHelper takes.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs before any helper is handed the activity.
        super.onCreate(savedInstanceState);
        AppHelper.onCreate(this, savedInstanceState);
        NotchHelper.onCreate(this);
        NotificationUtil.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppHelper.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppHelper.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppHelper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppHelper.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the launching intent; AppHelper
        // sees the new one only through this call.
        super.onNewIntent(intent);
        AppHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass writes the view state into outState first, and AppHelper then adds to the
        // same Bundle.
        super.onSaveInstanceState(outState);
        AppHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this only when there is saved state, after onStart, so the Bundle here is
        // non-null, unlike the one AppHelper.onCreate may get.
        super.onRestoreInstanceState(savedInstanceState);
        AppHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppHelper.onWindowFocusChanged(hasFocus);
    }
}

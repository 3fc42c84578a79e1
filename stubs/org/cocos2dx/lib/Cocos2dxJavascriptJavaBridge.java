// Stand-in for the Cocos engine's Cocos2dxJavascriptJavaBridge, which can't be had here. There is no
// JS engine, so evalString logs the script it was given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}

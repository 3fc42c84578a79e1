// Stand-in for the Cocos engine's Cocos2dxActivity, which can't be had here: a plain Activity with no
// GL view and no JS engine. It hands itself to Cocos2dxHelper, as the engine's activity does.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.sActivity = this;
    }
}

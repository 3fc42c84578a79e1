package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a fired notification alarm and hands its JSON to NotificationUtil.notifyMsg.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtil.notifyMsg(intent.getStringExtra(AlarmTimerUtil.EXTRA_MSG));
    }
}

package org.cocos2dx.javascript;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local notification alarms. Each alarm is a broadcast to AlarmReceiver carrying the notification's
 * JSON, under the PendingIntent request code alarmId, so a later alarm with the same id replaces it.
 */
public class AlarmTimerUtil {
    public static final String EXTRA_MSG = "msg";

    /**
     * Fires "delay" seconds from now, handing the whole JSON to NotificationUtil.notifyMsg.
     */
    public static void setAlarmTimer(Context context, JSONObject jsonObject) throws JSONException {
        int alarmId = jsonObject.getInt("alarmId");
        long triggerAt = System.currentTimeMillis() + jsonObject.getLong("delay") * 1000;
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(EXTRA_MSG, jsonObject.toString());
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerAt, getPendingIntent(context, alarmId, intent));
    }

    public static void cancelAlarmTimer(Context context, int alarmId) {
        getAlarmManager(context).cancel(getPendingIntent(context, alarmId, new Intent(context, AlarmReceiver.class)));
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent getPendingIntent(Context context, int alarmId, Intent intent) {
        return PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

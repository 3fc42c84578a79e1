/*
 * Checks local notifications end to end under Robolectric. addNotify schedules alarms through
 * AlarmTimerUtil, and firing one must post the notification through AlarmReceiver and leave the
 * alarm scheduled. clearAllNotify must remove both posted notifications and alarms. Each alarm is
 * identified by the alarmId inside the JSON extra it carries.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {
    private AppActivity activity;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reads the alarmId from each scheduled alarm's saved broadcast intent, in the order
     * getScheduledAlarms returns them.
     */
    private List<Integer> alarmIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            String json = shadowOf(alarm.operation).getSavedIntent().getStringExtra(AlarmTimerUtil.EXTRA_MSG);
            ids.add(new JSONObject(json).getInt("alarmId"));
        }
        return ids;
    }

    @Test
    public void anAlarmPostsTheNotificationAndRepeatsUntilCleared() throws Exception {
        NotificationUtil.addNotify("{\"content\":\"Energy full\",\"delay\":60}");
        NotificationUtil.addNotify("{\"content\":\"Boss up\",\"delay\":600}");
        // The JSON gives no alarmId, so addNotify numbers alarms 1 and 2 in call order.
        assertEquals(Arrays.asList(1, 2), alarmIds());
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        long delay = first.getTriggerAtMs() - System.currentTimeMillis();
        // AlarmTimerUtil adds 60 × 1000 ms to the time of scheduling, so slightly less than 60000
        // ms remains when measured here.
        assertTrue(delay > 59000 && delay <= 60000);

        alarms.fireAlarm(first);
        // fireAlarm only queues the broadcast. Idling the main looper runs AlarmReceiver and posts
        // the notification.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Energy full", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The title is fixed and not taken from the JSON.
        assertEquals("SJS Game", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The fired alarm is scheduled again under id 1, so both ids remain.
        assertEquals(Arrays.asList(1, 2), alarmIds());

        NotificationUtil.clearAllNotify();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        NotificationUtil.addNotify("{\"content\":\"Energy full\",\"delay\":60}");
        // After clearing, numbering starts again at 1.
        assertEquals(Arrays.asList(1), alarmIds());
    }

    @Test
    public void notifyMsgWithoutContentPostsNothing() {
        // The JSON has alarmId and delay but no content, so nothing is posted.
        NotificationUtil.notifyMsg("{\"alarmId\":1,\"delay\":60}");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}

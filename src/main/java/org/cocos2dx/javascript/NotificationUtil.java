/*
 * Posts local notifications and keeps a numbered series of scheduled alarms for them, using the
 * stored Activity for context, resources and system services. addNotify parses a JSON message,
 * assigns it the next alarm id from a counter in private SharedPreferences and passes it to
 * AlarmTimerUtil. clearAllNotify cancels every shown notification and every alarm id up to that
 * counter, then resets the counter. notifyMsg passes the same JSON back to AlarmTimerUtil and then
 * shows its content in the status bar under its alarm id.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

public class NotificationUtil {
    private static Activity mActivity;

    public static void onCreate(Activity app) {
        mActivity = app;
    }

    /**
     * Returns an empty string when onCreate has not run or the label lookup throws.
     */
    public static String getAppName(){
        String appName = "";
        try{
            if(mActivity != null){
                PackageManager packageManager = mActivity.getPackageManager();
                appName = String.valueOf(packageManager.getApplicationLabel(mActivity.getApplicationInfo()));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return appName;
    }

    public static int getIconId(){
        // 获取应用程序包名
        String packageName = mActivity.getPackageName();
        // 获取应用图标ID
        int iconId = mActivity.getResources().getIdentifier("ic_launcher", "mipmap", packageName);
        return iconId;
    }

    /**
     * 取消所有通知
     */
    public static void clearAllNotify(){
        try {
            NotificationManager notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            SharedPreferences sharedPreferences = mActivity.getSharedPreferences("SHARE_PREFERENCE_NOTIFICATION", Context.MODE_PRIVATE);
            // Ids were handed out as 1, 2, and so on up to this stored maximum, so after three
            // addNotify calls it is 3 and alarms 1 through 3 are cancelled.
            int maxAlarmId = sharedPreferences.getInt("KEY_MAX_ALARM_ID", 0);

            // Removing the key resets the numbering, so the next addNotify assigns id 1 again;
            // commit writes synchronously before the loop runs.
            sharedPreferences.edit().remove("KEY_MAX_ALARM_ID").commit();

            for(int alarmId = 1; alarmId<=maxAlarmId; alarmId++) {
                AlarmTimerUtil.cancelAlarmTimer(mActivity, alarmId);
            }

        }catch (Exception e){
            Log.e("GameLog", "取消通知失败", e);
        }
    }

    /**
     * 添加定时通知
     */
    public static void addNotify(String msg){
        try {
            JSONObject jsonObject = new JSONObject(msg);

            SharedPreferences sharedPreferences = mActivity.getSharedPreferences("SHARE_PREFERENCE_NOTIFICATION", Context.MODE_PRIVATE);
            int maxAlarmId = sharedPreferences.getInt("KEY_MAX_ALARM_ID", 0);
            maxAlarmId++;
            // The id travels inside the JSON so that notifyMsg can later read it back as the
            // notification id.
            jsonObject.put("alarmId", maxAlarmId);

            sharedPreferences.edit().putInt("KEY_MAX_ALARM_ID", maxAlarmId).commit();

            AlarmTimerUtil.setAlarmTimer(mActivity, jsonObject);
        }catch (Exception e) {
            Log.e("GameLog", "添加通知失败", e);
        }
    }

    /**
     * 向系统消息栏添加消息
     */
    public static void notifyMsg(String msg) {
        try {
            Log.i("GameLog", "收到通知:" + msg);
            JSONObject jsonObject = new JSONObject(msg);

            // The JSON is handed to the alarm scheduler before display, and if alarmId or content
            // is missing, the reads below throw and nothing is shown.
            AlarmTimerUtil.setAlarmTimer(mActivity, jsonObject);

            int alarmId = jsonObject.getInt("alarmId");
            String content = jsonObject.getString("content");

            NotificationManager notificationManager = (NotificationManager) mActivity
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            Intent intent = new Intent(mActivity, mActivity.getClass());
            // 设置PendingIntent
            PendingIntent pendingIntent;
            // A fixed request code makes every notification share one PendingIntent that reopens
            // this Activity class.
            int requestCode = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(mActivity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(mActivity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // On API 26 and later a channel is required, and it is created on each call under the
            // same id before the builder is made.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                String id = "SJSGame";
                String description = "SJSGame";
                NotificationChannel channel = new NotificationChannel(id, description, importance);
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                // 可以控制桌面Launcher的角标
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
                builder = new Notification.Builder(mActivity, id);
            }else{
                builder = new Notification.Builder(mActivity);
            }

            builder.setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getAppName())
                    .setContentText(content)
                    .setOngoing(false)
                    .setSmallIcon(getIconId())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis());

            Notification notification = builder.build();
            if (notification == null) {
                return;
            }
            // Using alarmId as the notification id means a second message with the same id
            // replaces the first instead of stacking.
            notificationManager.notify(alarmId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

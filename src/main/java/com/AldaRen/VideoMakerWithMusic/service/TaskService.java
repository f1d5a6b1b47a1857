/*
 * Reminder check run each time the service is started. It reads the interval from the starting
 * intent and the stored last-open time. It posts a notification that opens MenuActivity only when
 * at least one interval has passed, then stops itself, keeping nothing between starts.
 */
package com.AldaRen.VideoMakerWithMusic.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.AldaRen.VideoMakerWithMusic.R;
import com.AldaRen.VideoMakerWithMusic.activity.MenuActivity;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SharePrefUtils;

/**
 * Started by the alarm that saveOpenApp() schedules: reminds the user when the app was not opened
 * during the last interval.
 */
public class TaskService extends Service {

    public static final String EXTRA_INTERVAL = "interval";
    private static final String CHANNEL_ID = "task";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long interval = intent.getLongExtra(EXTRA_INTERVAL, AlarmManager.INTERVAL_DAY);
        // If no open time was ever saved, the default 0 makes the gap as large as the current
        // time, so a reminder is posted.
        long lastOpenApp = SharePrefUtils.getLong("LAST_OPEN_APP", 0);
        // The check is inclusive: with a one-day interval and a last open exactly 86400000 ms ago,
        // the reminder still shows.
        if (System.currentTimeMillis() - lastOpenApp >= interval) {
            showNotification();
        }
        // stopSelf(startId) stops only if no later start has arrived, and START_NOT_STICKY keeps
        // the system from restarting the service after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MenuActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notify_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        // With the fixed id 1, a new reminder replaces one still showing instead of stacking.
        manager.notify(1, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

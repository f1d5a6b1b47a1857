/*
 * Static helpers. The application handed to getDefaultTracker is kept for getVersionCode.
 * startTaskService schedules the repeating alarm that starts TaskService. The dialog methods build
 * the update and unsupported-device prompts, the two update prompts sharing one builder.
 */
package com.AldaRen.VideoMakerWithMusic.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.AldaRen.VideoMakerWithMusic.R;
import com.AldaRen.VideoMakerWithMusic.service.TaskService;

import mylibsutil.util.L;

public class AppUtils {

    /**
     * Only getDefaultTracker sets this, so getVersionCode needs that call to have run first.
     */
    private static Application sApplication;

    // Analytics is not rebuilt: the tracker is the application itself and a hit is a log line
    public static Application getDefaultTracker(Application application) {
        sApplication = application;
        return application;
    }

    public static void sendTracker(Application application) {
        L.d("Tracker", "screen hit: " + application.getPackageName());
    }

    public static int getVersionCode() {
        try {
            return sApplication.getPackageManager()
                    .getPackageInfo(sApplication.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package the manager cannot find gives version code 0.
            return 0;
        }
    }

    public static void startTaskService(Context context, long interval) {
        Intent intent = new Intent(context, TaskService.class);
        intent.putExtra(TaskService.EXTRA_INTERVAL, interval);
        // With request code 0 and FLAG_UPDATE_CURRENT, a second call reuses the same PendingIntent
        // and swaps in the new interval extra; setRepeating then replaces the earlier alarm rather
        // than adding one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake a sleeping device, and the first run comes one full interval after
        // now, e.g. a day later for INTERVAL_DAY.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval,
                interval, pendingIntent);
    }

    public static void showUpdateDialog(Activity activity, DialogInterface.OnClickListener update,
                                        DialogInterface.OnClickListener later) {
        updateDialog(activity, update).setNegativeButton(R.string.update_later, later).show();
    }

    public static void showForceUpdateDialog(Activity activity, DialogInterface.OnClickListener update) {
        // With no later button and cancelling turned off, the update button is the only way out of
        // the dialog.
        updateDialog(activity, update).setCancelable(false).show();
    }

    private static AlertDialog.Builder updateDialog(Activity activity, DialogInterface.OnClickListener update) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_now, update);
    }

    public static void showUnsupportedExceptionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.unsupported_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

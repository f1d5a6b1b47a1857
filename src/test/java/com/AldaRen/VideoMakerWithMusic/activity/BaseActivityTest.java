/*
 * Robolectric tests of helpers that MenuActivity inherits: the update dialog built from server
 * JSON, the daily reminder alarm with TaskService, cached data and store links, EXIF-driven bitmap
 * rotation, centre cropping, and fragment add, pop and remove. Each test gets a freshly set-up
 * MenuActivity, and started activities are read back through the shadow after idling the main
 * looper.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;

import com.AldaRen.VideoMakerWithMusic.activity.BaseActivityAndengine.BackStack;
import com.AldaRen.VideoMakerWithMusic.service.TaskService;
import com.bazooka.networklibs.core.model.AppInfo;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import mylibsutil.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode gives Bitmaps real pixels, which the rotation and crop checks read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private final MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);

    /**
     * Idles the main looper so a posted start runs, then returns the data URI of the next started
     * activity.
     */
    private String started() {
        shadowOf(activity.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * Gson reads the lenient JSON below (unquoted names, single quotes). The latest dialog stays
     * null while updateApp has shown none.
     */
    private AlertDialog update(String json) {
        activity.updateApp(activity, new Gson().fromJson(json, AppInfo.class));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateAppAsksOnlyForANewerVersion() {
        // A server versionCode of 1 must show nothing, while 2 must ask; forceUpdate 'yes' makes
        // that dialog non-cancelable.
        assertNull(update("{versionCode: 1, forceUpdate: 'yes'}"));
        AlertDialog dialog = update("{versionCode: 2, forceUpdate: 'yes', urlSwitch: ''}");
        assertFalse(shadowOf(dialog).isCancelable());
        // With urlSwitch empty, the update button opens the store page of this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), started());

        // With forceUpdate 'no' the dialog can be dismissed, and a non-empty urlSwitch becomes the
        // link the update button opens.
        dialog = update("{versionCode: 2, forceUpdate: 'no', urlSwitch: 'https://example.com/app'}");
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.com/app", started());
    }

    @Test
    public void dailyTaskRemindsOnlyWhenTheAppWasNotOpened() {
        // The alarm checked here was scheduled by the activity's own startup; 86400000 ms is one
        // day.
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(86400000L, alarm.getIntervalMs());
        Intent task = shadowOf(alarm.operation).getSavedIntent();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // The app was just opened, so the gap is under a day and no notification appears.
        Robolectric.buildService(TaskService.class, task).startCommand(0, 1);
        assertEquals(0, shadowOf(notifications).size());
        // Moving the last open back by exactly one day meets the inclusive check, so the second
        // start posts the reminder.
        SharePrefUtils.putLong("LAST_OPEN_APP", System.currentTimeMillis() - 86400000L);
        Robolectric.buildService(TaskService.class, task).startCommand(0, 2);
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void cacheDataOpenDownloadAppLocaleAndWebService() {
        // cacheData writes under MORE_APP in the preferences file named after the package.
        activity.cacheData("[]");
        assertEquals("[]", activity.getSharedPreferences(activity.getPackageName(), 0).getString("MORE_APP", null));
        activity.openDownloadApp("com.example.app");
        assertEquals("market://details?id=com.example.app", started());
        assertEquals(java.util.Locale.getDefault().getLanguage(), activity.getLocale());
        assertNotNull(activity.getWebService());
    }

    /**
     * The 4x2 JPEG only carries the EXIF orientation tag; the pixels turned are those of a 40x20
     * bitmap with red at (0,0).
     */
    private Bitmap rotate(int orientation) throws Exception {
        File jpeg = File.createTempFile("exif", ".jpg");
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return activity.autoRotateBitmap(bitmap(40, 20, 0, 0), jpeg.getPath());
    }

    private static Bitmap bitmap(int width, int height, int redX, int redY) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(redX, redY, Color.RED);
        return bitmap;
    }

    @Test
    public void bitmapsAreTurnedByExifAndCroppedToTheCentre() throws Exception {
        // Clockwise turns of 40x20: 90 degrees gives 20x40 and moves (0,0) to (19,0); 180 keeps
        // 40x20 and moves it to (39,19); 270 gives 20x40 with it at (0,39); the normal tag leaves
        // it.
        assertEquals(Color.RED, rotate(ExifInterface.ORIENTATION_ROTATE_90).getPixel(19, 0));
        assertEquals(Color.RED, rotate(ExifInterface.ORIENTATION_ROTATE_180).getPixel(39, 19));
        assertEquals(Color.RED, rotate(ExifInterface.ORIENTATION_ROTATE_270).getPixel(0, 39));
        assertEquals(Color.RED, rotate(ExifInterface.ORIENTATION_NORMAL).getPixel(0, 0));

        // A 40x20 bitmap loses 10 columns on each side, so red at (10,0) lands on (0,0).
        assertEquals(Color.RED, activity.cropCenterBitmap(bitmap(40, 20, 10, 0)).getPixel(0, 0));
        // A 20x40 bitmap loses 10 rows at top and bottom, leaving 20x20 with red moved from (0,10)
        // to (0,0); a square bitmap comes back as the same object.
        Bitmap square = activity.cropCenterBitmap(bitmap(20, 40, 0, 10));
        assertEquals(20, square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 0));
        assertSame(square, activity.cropCenterBitmap(square));
    }

    @Test
    public void fragmentCalls() {
        Fragment first = new Fragment();
        ListFragment second = new ListFragment();
        // The lookups of "ListFragment" and "Fragment" show that fragments are tagged by simple
        // class name, while showDialog tags by canonical name.
        activity.addFragmentToRootContent(first, BackStack.ADD_TO_BACK_STACK);
        activity.addFragment(android.R.id.content, second, BackStack.ADD_TO_BACK_STACK);
        shadowOf(activity.getMainLooper()).idle();
        assertSame(second, activity.getFragment("ListFragment"));

        // popFragment(first) pops back to first, dropping the fragment added after it.
        activity.popFragment(first);
        assertNull(activity.getFragment("ListFragment"));
        assertSame(first, activity.getFragment("Fragment"));
        activity.removeFragment(first);
        activity.showDialog(new DialogFragment());
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(first.isAdded());
        assertNotNull(activity.getFragment(DialogFragment.class.getCanonicalName()));
    }
}

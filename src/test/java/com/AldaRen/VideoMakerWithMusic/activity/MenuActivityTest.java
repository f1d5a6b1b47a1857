package com.AldaRen.VideoMakerWithMusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.AldaRen.VideoMakerWithMusic.GlobalApplication;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class MenuActivityTest {

    private MenuActivity start() {
        return Robolectric.setupActivity(MenuActivity.class);
    }

    @Test
    public void appStartsWithItsPreferencesAndToasts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        start();
        assertTrue(SharePrefUtils.getLong("LAST_OPEN_APP", 0) > 0);
        T.show("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuIsLaidOutAndMenuButtonShowsFromTheThirdStart() {
        MenuScene scene = start().menuScene;
        assertEquals(58f, scene.btnMakeVideo_SP.getX(), 0.01f);
        assertEquals(304f, scene.btnMyVideos_SP.getX(), 0.01f);
        assertEquals(scene.btnMakeVideo_SP.getY(), scene.btnRate_SP.getY(), 0.01f);
        assertEquals(scene.btnMakeVideo_SP.getY() + 122 + 61, scene.btnShare_SP.getY(), 0.01f);
        assertEquals(0f, scene.btnMenu_SP.getAlpha(), 0f);
        assertEquals(0f, start().menuScene.btnMenu_SP.getAlpha(), 0f);
        Entity menu = start().menuScene.btnMenu_SP;
        assertEquals(1f, menu.getAlpha(), 0f);
        assertEquals(1, menu.getEntityModifierCount());
    }

    private static void touch(MenuActivity activity, int action, float x, float y) {
        View gameView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(activity.getMainLooper()).idle();
    }

    private static Intent tap(MenuActivity activity, Entity button) {
        float x = button.getX() + button.getWidth() / 2, y = button.getY() + button.getHeight() / 2;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuButtonsAct() {
        MenuActivity activity = start();
        MenuScene scene = activity.menuScene;
        String pkg = activity.getPackageName();

        assertEquals(Intent.ACTION_PICK, tap(activity, scene.btnMakeVideo_SP).getAction());

        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(activity, scene.btnMyVideos_SP).getAction());
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, tap(activity, scene.btnMyVideos_SP).getData());

        View panel = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        tap(activity, scene.btnMenu_SP);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(activity, scene.btnMenu_SP);
        assertEquals(View.GONE, panel.getVisibility());

        assertEquals("market://details?id=" + pkg, tap(activity, scene.btnRate_SP).getDataString());
        assertEquals("market://search?q=pub:Best+Photo+Editor", tap(activity, scene.btnMore_SP).getDataString());
        assertEquals("market://search?q=pub:BAZOOKA", tap(activity, scene.btnMoreGames_SP).getDataString());
        Intent share = tap(activity, scene.btnShare_SP).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));

        // A touch outside every button, and a press that slides off its button, do nothing
        touch(activity, MotionEvent.ACTION_DOWN, 5, 600);
        touch(activity, MotionEvent.ACTION_UP, 5, 600);
        Entity button = scene.btnMakeVideo_SP;
        touch(activity, MotionEvent.ACTION_DOWN, button.getX() + 1, button.getY() + 1);
        touch(activity, MotionEvent.ACTION_MOVE, 5, 600);
        touch(activity, MotionEvent.ACTION_UP, button.getX() + 1, button.getY() + 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

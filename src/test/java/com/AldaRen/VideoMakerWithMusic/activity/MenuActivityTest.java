/*
 * Robolectric tests of the menu screen, driven through real touches. The game view hands touches
 * to the scene's sprites, and each button is checked by the activity it starts or the panel it
 * toggles. Positions are exact because the screen is fixed at 720x1280 mdpi, where one dp is one
 * pixel.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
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

    private final MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
    private final MenuScene scene = activity.menuScene;

    @Test
    public void appStartsWithItsPreferencesAndToasts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        // Startup has already stored the open time that TaskService checks.
        assertTrue(SharePrefUtils.getLong("LAST_OPEN_APP", 0) > 0);
        T.show("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuIsLaidOutAndMenuButtonShowsFromTheThirdStart() {
        // Fixed layout on this screen: the two top buttons sit at x 58 and 304, rate is level with
        // make-video, and share is 183 (122 + 61) pixels lower.
        assertEquals(58f, scene.btnMakeVideo_SP.getX(), 0.01f);
        assertEquals(304f, scene.btnMyVideos_SP.getX(), 0.01f);
        assertEquals(scene.btnMakeVideo_SP.getY(), scene.btnRate_SP.getY(), 0.01f);
        assertEquals(scene.btnMakeVideo_SP.getY() + 122 + 61, scene.btnShare_SP.getY(), 0.01f);
        // Each setupActivity counts as another start. The menu button stays transparent on the
        // first and second starts; from the third it is opaque, with one entity modifier running.
        assertEquals(0f, scene.btnMenu_SP.getAlpha(), 0f);
        assertEquals(0f, Robolectric.setupActivity(MenuActivity.class).menuScene.btnMenu_SP.getAlpha(), 0f);
        Entity menu = Robolectric.setupActivity(MenuActivity.class).menuScene.btnMenu_SP;
        assertEquals(1f, menu.getAlpha(), 0f);
        assertEquals(1, menu.getEntityModifierCount());
    }

    private void touch(int action, float x, float y) {
        // Child 0 of the content view is the game view, which passes touches to the scene; child 1
        // is the slide menu panel.
        View gameView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(activity.getMainLooper()).idle();
    }

    private Intent tap(Entity button) {
        // A down then an up at the centre makes BaseSpriteMenu click; the result is null when
        // nothing was started.
        float x = button.getX() + button.getWidth() / 2, y = button.getY() + button.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuButtonsAct() {
        String store = "market://details?id=" + activity.getPackageName();
        assertEquals(Intent.ACTION_PICK, tap(scene.btnMakeVideo_SP).getAction());

        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        // Without storage permission, my-videos first asks for READ_EXTERNAL_STORAGE, which
        // Robolectric records as a started permission-request activity. Once the permission is
        // granted, the same tap opens the video collection.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(scene.btnMyVideos_SP).getAction());
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(permission);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, tap(scene.btnMyVideos_SP).getData());

        View panel = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        tap(scene.btnMenu_SP);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(scene.btnMenu_SP);
        assertEquals(View.GONE, panel.getVisibility());

        assertEquals(store, tap(scene.btnRate_SP).getDataString());
        assertEquals("market://search?q=pub:Best+Photo+Editor", tap(scene.btnMore_SP).getDataString());
        assertEquals("market://search?q=pub:BAZOOKA", tap(scene.btnMoreGames_SP).getDataString());
        // Share starts a chooser whose wrapped intent carries the store link, with the web address
        // in place of the market scheme.
        Intent share = tap(scene.btnShare_SP).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store.replace("market:/", "https://play.google.com/store/apps"), share.getStringExtra(Intent.EXTRA_TEXT));

        // A touch outside every button, and a press that slides off its button, do nothing
        assertNull(tap(new Entity(5, 600, 1, 1)));
        Entity button = scene.btnMakeVideo_SP;
        // The down marks the button pressed. Moving to (5,600), outside it, clears that and sends
        // onMoveOut, so the up back on the button calls onUp but not onClick.
        touch(MotionEvent.ACTION_DOWN, button.getX() + 1, button.getY() + 1);
        touch(MotionEvent.ACTION_MOVE, 5, 600);
        touch(MotionEvent.ACTION_UP, button.getX() + 1, button.getY() + 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Robolectric tests of MainActivity's run button, which executes its ffmpeg command through this
 * machine's ffmpeg. A run over three images succeeds and leaves slide11.mp4, and a run without
 * images fails. A second press while running only gets a toast, and destroying the screen mid-run
 * ends in failure.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The FFmpeg replacement maps /sdcard/ paths into the external storage directory, so the
     * images and the video live here.
     */
    private final File ffmpegDir = new File(Environment.getExternalStorageDirectory(), "FFMPEG");
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void makeImages() throws Exception {
        new File(ffmpegDir, "LIST").mkdirs();
        for (int i = 1; i <= 3; i++) {
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", new File(ffmpegDir, "LIST/h" + i + ".jpg"));
        }
    }

    /**
     * Reads an output line by index, counting negative ones from the end: with 5 lines, -1 gives
     * (-1+5)%5 = 4, the last. With no lines it gives an empty string.
     */
    private String line(int index) {
        int count = activity.outputLayout.getChildCount();
        return count == 0 ? "" : ((TextView) activity.outputLayout.getChildAt((index + count) % count)).getText().toString();
    }

    /** Runs the main looper until the command's result line shows, and returns it. */
    private String runUntilFinished() throws InterruptedException {
        // Waits at most 600 × 50 ms = 30 s. Output comes from a worker thread as posted messages,
        // so the looper must be idled for them to reach the layout.
        for (int i = 0; i < 600 && !line(-1).startsWith(">>>"); i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idle();
        }
        return line(-1);
    }

    @Test
    public void runMakesTheSlideshowVideoAndASecondRunWaits() throws Exception {
        makeImages();
        activity.runButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onRun(activity.runButton); // a second press, past Butter Knife's one-frame debounce
        assertEquals("Still running...", ShadowToast.getTextOfLatestToast());

        assertTrue(runUntilFinished().startsWith(">>> SUCCESS with output : "));
        assertTrue(line(0).startsWith("progress : "));
        // The progress dialog shown at the start is gone once the result line appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(ffmpegDir, "slide11.mp4").length() > 0);
    }

    @Test
    public void runWithoutImagesFails() throws Exception {
        activity.runButton.performClick();
        assertTrue(runUntilFinished().startsWith(">>> FAILED with output : "));
    }

    @Test
    public void closingTheScreenEndsTheCommand() throws Exception {
        makeImages();
        activity.runButton.performClick();
        // Destroying the activity must end the running ffmpeg process, which then reports failure.
        controller.pause().stop().destroy();
        assertTrue(runUntilFinished().startsWith(">>> FAILED with output : "));
    }
}

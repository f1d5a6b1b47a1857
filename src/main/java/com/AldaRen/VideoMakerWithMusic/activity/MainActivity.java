/*
 * Test screen that runs one fixed ffmpeg command and shows its progress. onCreate binds the views,
 * creates FFmpegUtils with the listener attached and starts loading the binary. A click on the run
 * button sets mCommand, splits it into arguments and executes it. The listener then clears the
 * output area and opens a progress dialog on start, and appends one TextView for each progress,
 * success or failure message. On finish it dismisses the dialog and logs the elapsed time, and
 * onDestroy cancels any running process.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AldaRen.VideoMakerWithMusic.R;
import com.AldaRen.VideoMakerWithMusic.utils.AppUtils;
import com.AldaRen.VideoMakerWithMusic.videoutils.FFMpegListener;
import com.AldaRen.VideoMakerWithMusic.videoutils.FFmpegUtils;

import mylibsutil.util.L;
import mylibsutil.util.T;

public class MainActivity extends FragmentActivity {

    private static final String TAG = "PhotoEditorActivity";
    @Bind(R.id.command)
    EditText commandEditText;

    @Bind(R.id.command_output)
    LinearLayout outputLayout;

    @Bind(R.id.run_command)
    Button runButton;

    private ProgressDialog mProgressDialog;

    private FFmpegUtils ffmpegUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libphotoeditor_activity_main);

        ButterKnife.bind(this);

        ffmpegUtils = FFmpegUtils.newInstance(this);
        // The listener is attached in the same chain before the binary load starts, so load and
        // device errors reach it.
        ffmpegUtils.listener(mListener).loadFFMpegBinary();

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(null);
    }

    @OnClick(R.id.run_command)
    public void onRun(View view) {
        // The text typed in commandEditText is not used. This command builds a slideshow from
        // h1.jpg, h2.jpg and onward, one image per 3 seconds, encoded with x264 at 24 fps in
        // yuv420p and overwriting the output (-y). The scale filter rounds each side down to an
        // even number: a width of 1081 becomes trunc(540.5)*2 = 1080.
        mCommand ="-framerate 1/3 -start_number 1 -i /sdcard/FFMPEG/LIST/h%d.jpg -c:v libx264 -r 24 -pix_fmt yuv420p -vf scale=trunc(iw/2)*2:trunc(ih/2)*2 /sdcard/FFMPEG/slide11.mp4 -y";
        // Splitting on single spaces works only because no argument here contains a space; a path
        // with spaces would become several arguments.
        String[] cmd = mCommand.split(" ");

        ffmpegUtils.executeCommand(cmd);
    }

    /**
     * Holds the start time from onStart until onFinish replaces it with the elapsed milliseconds.
     * For example, a start at 1000 and a finish at 4500 gives 3500.
     */
    private long durationExec = 0;
    private String mCommand;
    private boolean isLoadSuccess = false;
    private FFMpegListener mListener = new FFMpegListener() {
        @Override
        public void onUnSupportDevice(Exception ex) {
            AppUtils.showUnsupportedExceptionDialog(MainActivity.this);
        }

        @Override
        public void onFFmpegCommandAlreadyRunning() {
            T.show("Still running...");
        }

        @Override
        public void onStart() {
            durationExec = System.currentTimeMillis();
            // Clears the output of the previous run so each run shows only its own lines.
            outputLayout.removeAllViews();

            L.d(TAG, "Started command : ffmpeg " + mCommand);
            mProgressDialog.setMessage("Processing...");
            mProgressDialog.show();
        }

        @Override
        public void onProgress(String message) {
            L.d(TAG, ">>> Started command : ffmpeg " + mCommand);
            addTextViewToLayout("progress : " + message);
            mProgressDialog.setMessage("Processing\n" + message);
        }

        @Override
        public void onFailure(String message) {
            addTextViewToLayout(">>> FAILED with output : " + message);
        }

        @Override
        public void onSuccess(String message) {
            L.d(TAG, "SUCCESS OUTPUT: " + message);
            addTextViewToLayout(">>> SUCCESS with output : " + message);
        }

        @Override
        public void onFinish() {
            mProgressDialog.dismiss();

            durationExec = System.currentTimeMillis() - durationExec;
            L.d(TAG, "Finished command : ffmpeg " + mCommand);
            L.d(TAG, ">>> TIME FINISHED: "+durationExec+" ms");
        }
    };

    private void addTextViewToLayout(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        outputLayout.addView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any ffmpeg work still running when the screen goes away.
        ffmpegUtils.cancelAllProcess();
    }
}

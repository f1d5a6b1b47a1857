/*
 * Wraps the FFmpeg library for a single listener. Set the listener first, then call
 * loadFFMpegBinary and executeCommand. Their results, and the library's checked exceptions, arrive
 * through that listener rather than as return values or throws. cancelAllProcess kills whatever
 * command the wrapped instance started.
 */
package com.AldaRen.VideoMakerWithMusic.videoutils;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class FFmpegUtils {

    private final FFmpeg ffmpeg;
    /**
     * The constructor does not set this, so a callback that fires before listener() finds it null.
     */
    private FFMpegListener listener;

    private FFmpegUtils(Context context) {
        ffmpeg = FFmpeg.getInstance(context);
    }

    public static FFmpegUtils newInstance(Context context) {
        return new FFmpegUtils(context);
    }

    public FFmpegUtils listener(FFMpegListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadFFMpegBinary() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler());
        } catch (FFmpegNotSupportedException e) {
            listener.onUnSupportDevice(e);
        }
    }

    public void executeCommand(String[] command) {
        try {
            // Each library callback is passed on unchanged to the listener method of the same
            // name.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onProgress(String message) {
                    listener.onProgress(message);
                }

                @Override
                public void onFailure(String message) {
                    listener.onFailure(message);
                }

                @Override
                public void onSuccess(String message) {
                    listener.onSuccess(message);
                }

                @Override
                public void onFinish() {
                    listener.onFinish();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // For a rejected command this is the only callback: onStart and onFinish do not fire
            // for it.
            listener.onFFmpegCommandAlreadyRunning();
        }
    }

    public void cancelAllProcess() {
        ffmpeg.killRunningProcesses();
    }
}

/*
 * Replaces com.writingminds:FFmpegAndroid's FFmpeg, whose ffmpeg builds and CPU check run on
 * Android devices only: the same calls run this machine's ffmpeg. As on a device, a path under
 * /sdcard/ is a path in the external storage directory.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread worker;
    private Process process;

    /**
     * This stub returns a new FFmpeg on every call and ignores the context, unlike the library,
     * which hands back one shared instance.
     */
    public static FFmpeg getInstance(Context context) {
        return new FFmpeg();
    }

    /**
     * This stub never calls the handler, unlike the library, which reports load start, success or
     * failure, and finish to it; only the exception is kept.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        try {
            Process version = new ProcessBuilder("ffmpeg", "-version")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (version.waitFor() == 0) {
                return;
            }
        } catch (IOException | InterruptedException e) {
            throw new FFmpegNotSupportedException(e.toString());
        }
        throw new FFmpegNotSupportedException("ffmpeg -version failed");
    }

    /** Output lines go to onProgress, then the whole output to onSuccess or onFailure. */
    public void execute(String[] cmd, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (worker != null && worker.isAlive()) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        String sdcard = Environment.getExternalStorageDirectory().getPath() + "/";
        for (String arg : cmd) {
            command.add(arg.startsWith("/sdcard/") ? sdcard + arg.substring(8) : arg);
        }
        handler.onStart();
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            handler.onFailure(e.toString());
            handler.onFinish();
            return;
        }
        final Process running = process;
        worker = new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean success = false;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(running.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                    final String progress = line;
                    mainHandler.post(() -> handler.onProgress(progress));
                }
                success = running.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                output.append(e);
            }
            final boolean succeeded = success;
            mainHandler.post(() -> {
                if (succeeded) {
                    handler.onSuccess(output.toString());
                } else {
                    handler.onFailure(output.toString());
                }
                handler.onFinish();
            });
        });
        worker.start();
    }

    public void killRunningProcesses() {
        if (process != null) {
            process.destroy();
        }
    }
}

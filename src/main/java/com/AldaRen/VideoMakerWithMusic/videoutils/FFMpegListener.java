/*
 * Callbacks that FFmpegUtils forwards from one ffmpeg run, plus unsupported-device and
 * already-running reports.
 */
package com.AldaRen.VideoMakerWithMusic.videoutils;

public interface FFMpegListener {

    void onUnSupportDevice(Exception ex);

    void onFFmpegCommandAlreadyRunning();

    void onStart();

    void onProgress(String message);

    void onFailure(String message);

    void onSuccess(String message);

    void onFinish();
}

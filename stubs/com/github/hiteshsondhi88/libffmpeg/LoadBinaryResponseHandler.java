// Replaces com.writingminds:FFmpegAndroid (device-only ffmpeg builds): runs this machine's ffmpeg.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
}

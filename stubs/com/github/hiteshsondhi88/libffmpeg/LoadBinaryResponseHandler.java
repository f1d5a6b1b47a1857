// Stand-in of com.writingminds:FFmpegAndroid; see FFmpeg.java.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
}

/*
 * Stand-in for PLDroidPlayer (com.pili.pldroid.player, Qiniu): the player is not served by any
 * Maven registry, and it decodes and renders video with native code that a host JVM cannot load.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options, given as key and value pairs before playback. */
public class AVOptions {
    /** Time allowed to open the stream, in ms. */
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    /** 1 for a live stream, 0 for a file. */
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    /** One of the MEDIA_CODEC_* values. */
    public static final String KEY_MEDIACODEC = "mediacodec";
    /** One of the PREFER_FORMAT_* values. */
    public static final String KEY_PREFER_FORMAT = "prefer-format";
    public static final String KEY_LOG_LEVEL = "log-level";

    public static final int MEDIA_CODEC_SW_DECODE = 0;
    public static final int MEDIA_CODEC_HW_DECODE = 1;
    public static final int MEDIA_CODEC_AUTO = 2;
    public static final int PREFER_FORMAT_MP4 = 2;

    private final Map<String, Object> mOptions = new HashMap<>();

    public void setInteger(String key, int value) {
        mOptions.put(key, value);
    }
}

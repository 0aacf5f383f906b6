package com.pv.pvtrades.utils;

import com.pili.pldroid.player.AVOptions;

/**
 * Qiniu player settings shared by the video lists.
 */
public class QNYutil {

    /**
     * Options for playing a video file (not a live stream): 10 s to open it, the decoder chosen by
     * the player, MP4 preferred.
     */
    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        options.setInteger(AVOptions.KEY_PREFER_FORMAT, AVOptions.PREFER_FORMAT_MP4);
        return options;
    }
}

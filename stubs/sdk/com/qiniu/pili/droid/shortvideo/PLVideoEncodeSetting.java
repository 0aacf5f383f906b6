/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/** Video encoder setting: the frame size level sets the size of the frames the recorder writes. */
public class PLVideoEncodeSetting {

    /** Encoding size levels, each with its landscape width and height. */
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_240P_1(240, 240),
        VIDEO_ENCODING_SIZE_LEVEL_240P_2(320, 240),
        VIDEO_ENCODING_SIZE_LEVEL_352P_1(352, 352),
        VIDEO_ENCODING_SIZE_LEVEL_352P_2(640, 352),
        VIDEO_ENCODING_SIZE_LEVEL_360P_1(360, 360),
        VIDEO_ENCODING_SIZE_LEVEL_360P_2(480, 360),
        VIDEO_ENCODING_SIZE_LEVEL_360P_3(640, 360),
        VIDEO_ENCODING_SIZE_LEVEL_480P_1(480, 480),
        VIDEO_ENCODING_SIZE_LEVEL_480P_2(640, 480),
        VIDEO_ENCODING_SIZE_LEVEL_480P_3(848, 480),
        VIDEO_ENCODING_SIZE_LEVEL_544P_1(544, 544),
        VIDEO_ENCODING_SIZE_LEVEL_544P_2(720, 544),
        VIDEO_ENCODING_SIZE_LEVEL_720P_1(720, 720),
        VIDEO_ENCODING_SIZE_LEVEL_720P_2(960, 720),
        VIDEO_ENCODING_SIZE_LEVEL_720P_3(1280, 720),
        VIDEO_ENCODING_SIZE_LEVEL_1088P_1(1088, 1088),
        VIDEO_ENCODING_SIZE_LEVEL_1088P_2(1440, 1088);

        final int width;
        final int height;

        VIDEO_ENCODING_SIZE_LEVEL(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Context mContext;
    private VIDEO_ENCODING_SIZE_LEVEL mSizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1;
    private int mBitrate = 1000 * 1000;
    private int mFps = 30;
    private boolean mHWCodecEnabled = true;

    public PLVideoEncodeSetting(Context context) {
        mContext = context;
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        mSizeLevel = level;
        return this;
    }

    VIDEO_ENCODING_SIZE_LEVEL getEncodingSizeLevel() {
        return mSizeLevel;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        mBitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        mFps = fps;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        mHWCodecEnabled = enabled;
        return this;
    }

    /** Frames are written at a constant rate whatever the record speed, so this is always on. */
    public boolean IsConstFrameRateEnabled() {
        return true;
    }
}

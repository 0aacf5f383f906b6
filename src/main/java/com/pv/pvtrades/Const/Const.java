package com.pv.pvtrades.Const;

import android.os.Environment;

import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

/**
 * App-wide values: the last known position, the energy reward settings read at launch, which home
 * and follow tab is showing, the video page size, and the Qiniu short-video recording settings
 * (file paths, speeds, audio channels, encoding sizes and bitrates).
 */
public class Const {

    /**
     * Last location fix (WelcomeActivity, PoiActivity); 0 until one arrives.
     */
    public static double LATITUDE = 0;
    public static double LONGITUDE = 0;

    /**
     * Energy reward text and the watch time (ms) that earns it, from Video/look_video at launch.
     */
    public static String ENERGY_MESSAGE = "";
    public static long TimeMillis = 0;

    /**
     * Progress of the energy countdown, carried over from one video item to the next.
     */
    public static int Progress = 0;

    /**
     * Visible tab of the home screen and of the follow screen, or -1 while hidden.
     */
    public static int CURRENT = -1;
    public static int GUANZHU = -1;

    /**
     * Page size of the video lists.
     */
    public static final int VIDEO_COUNT = 10;

    /**
     * Record speeds: super slow, slow, normal, fast, super fast.
     */
    public static final double[] RECORD_SPEED_ARRAY = {0.5, 0.75, 1, 1.5, 2};

    /**
     * Audio channel counts; the first is used.
     */
    public static final int[] AUDIO_CHANNEL_NUM_ARRAY = {1, 2};

    /**
     * Where the editor saves a video and where a captured frame is written.
     */
    public static final String EDITED_FILE_PATH = QNYun.DEFAULT_CACHE_DIR_PATH + "/edited.mp4";
    public static final String CAPTURED_FRAME_FILE_PATH = QNYun.DEFAULT_CACHE_DIR_PATH + "/captured_frame.jpg";

    /**
     * Qiniu short-video settings.
     */
    public static class QNYun {

        /**
         * Folder of recordings, downloads and music.
         */
        public static final String DEFAULT_CACHE_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PVTrades";

        /**
         * Encoding sizes from smallest to largest.
         */
        public static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] ENCODING_SIZE_LEVEL_ARRAY = {
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_240P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_240P_2,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_352P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_352P_2,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_2,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_3,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_2,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_2,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_2,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_1,
                PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_2,
        };

        /**
         * Encoding bitrates (bit/s) from lowest to highest.
         */
        public static final int[] ENCODING_BITRATE_LEVEL_ARRAY = {
                500 * 1000,
                800 * 1000,
                1000 * 1000,
                1200 * 1000,
                1600 * 1000,
                2000 * 1000,
                2500 * 1000,
                4000 * 1000,
                8000 * 1000,
        };
    }

    /**
     * Playback state of the short-video editor screens.
     */
    public enum PLShortVideoEditorStatus {
        Idle, Playing, Paused
    }
}

/*
 * Sends messages to android.util.Log only when the shared static level is at or below each call's
 * priority, so raising level filters out the quieter calls and NOTHING silences them all. It also
 * shows short toasts.
 */
package com.pv.pvtrades.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {

    /**
     * Tag of the one-argument methods.
     */
    public static final String TAG = "PVTrades";

    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;
    /**
     * Defaults to VERBOSE, so every call logs; with level = WARN only w and e still log.
     */
    public static int level = VERBOSE;

    public static void v(String tag, String msg) {
        if (level <= VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (level <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (level <= INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (level <= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (level <= ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * Shows a toast whatever the level.
     */
    public static void show(Context c,String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }
}

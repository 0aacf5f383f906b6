package com.pv.pvtrades.websocket.util;

import android.content.Context;

import java.util.Locale;

/**
 * Size and time helpers of the chat bubbles.
 */
public class Utils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A length in ms as minutes and seconds, e.g. 65000 gives "1:05".
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

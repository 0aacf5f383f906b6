package com.pv.pvtrades.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * String helpers: the empty check, comma-joined lists, JSON text and mm:ss times.
 */
public class StringUtil {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * The items joined by commas, e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg"; "" for null or empty.
     */
    public static String toStringSep(List<?> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Milliseconds as "mm:ss", e.g. 215000 gives "03:35".
     */
    public static String format(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread delivery.
 */
public class HttpUtils {
    private HttpUtils() {
    }

    /** Runs the runnable on the main thread (later, through its queue). */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

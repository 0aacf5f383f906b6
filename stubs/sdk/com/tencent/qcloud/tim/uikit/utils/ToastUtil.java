/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module: its
 * utils. No registry serves TUIKit. Written from the app's callers.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread, shown on the main thread. TUIKit takes its context from its init call;
 * the app never calls it, so the running Application is read from ActivityThread.
 */
public class ToastUtil {
    private ToastUtil() {
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(currentApplication(), message, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    private static Application currentApplication() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("no running application");
            }
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reach the running application", e);
        }
    }
}

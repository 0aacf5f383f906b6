/*
 * Stand-in for DoubleClick (com.github.liys666666:DoubleClick), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.liys.doubleclicklibrary.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.liys.doubleclicklibrary.click.annotation.ACancelActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stops repeated clicks: in every activity resumed after init, except those an
 * {@link ACancelActivity} lists, a view's click listener ignores a click that comes within the
 * given interval of the one before it. Views added later are covered on the next layout pass.
 */
public final class ViewDoubleHelper {

    private static long intervalMs;
    private static final Set<Class<?>> cancelled = new HashSet<>();
    private static boolean registered;
    /** Decor views that already have the layout listener. */
    private static final Set<View> watched = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private ViewDoubleHelper() {
    }

    public static void init(Application application, int delayMs, Class<?> config) {
        intervalMs = delayMs;
        for (Method m : config.getDeclaredMethods()) {
            ACancelActivity cancel = m.getAnnotation(ACancelActivity.class);
            if (cancel != null) {
                cancelled.addAll(Arrays.asList(cancel.activitys()));
            }
        }
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (cancelled.contains(activity.getClass())) {
                    return;
                }
                final View decor = activity.getWindow().getDecorView();
                wrapAll(decor);
                if (watched.add(decor)) {
                    decor.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    wrapAll(decor);
                                }
                            });
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Wraps the click listener of view and of every view below it. */
    private static void wrapAll(View view) {
        if (view.hasOnClickListeners()) {
            View.OnClickListener listener = clickListenerOf(view);
            if (listener != null && !(listener instanceof Debounced)) {
                view.setOnClickListener(new Debounced(listener));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wrapAll(group.getChildAt(i));
            }
        }
    }

    /** The platform keeps the listener in View.mListenerInfo.mOnClickListener. */
    private static View.OnClickListener clickListenerOf(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static final class Debounced implements View.OnClickListener {
        private final View.OnClickListener inner;
        private long last;

        Debounced(View.OnClickListener inner) {
            this.inner = inner;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (last != 0 && now - last < intervalMs) {
                return;
            }
            last = now;
            inner.onClick(v);
        }
    }
}

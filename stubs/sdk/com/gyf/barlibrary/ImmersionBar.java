/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary).
 * Why: no registry serves the 2.x line; the served 3.x lives in another package
 * (com.gyf.immersionbar) and is androidx. Written from the app's callers.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Per-activity status and navigation bar settings, chained and then applied to the window with
 * {@link #init()}: the content is laid out under the status bar, and the bars take the chosen
 * colours. Before Lollipop the window has no bar colours, so init does nothing there.
 */
public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private int statusBarColor;
    private int navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        setDefaults();
    }

    /** The settings of this activity, kept until {@link #destroy()}. */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    private void setDefaults() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.BLACK;
    }

    /** Back to the defaults: transparent status bar, black navigation bar. */
    public ImmersionBar reset() {
        setDefaults();
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Both the status and the navigation bar transparent. */
    public ImmersionBar transparentBar() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Navigation bar colour, from a colour resource. */
    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        navigationBarColor = ContextCompat.getColor(activity, navigationBarColorRes);
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }

    /** Forgets this activity's settings. */
    public void destroy() {
        BARS.remove(activity);
    }
}

/*
 * Gives screen measures through one lazily created shared instance. Each call reads the
 * application's current DisplayMetrics, so the values follow configuration changes.
 */
package com.pv.pvtrades.utils;

import android.util.DisplayMetrics;

import com.pv.pvtrades.base.BaseApp;

/**
 * Screen measures of the device: width in pixels and dp to pixel conversion.
 */
public class DisplayInfoUtils {

    private static DisplayInfoUtils instance;

    public static synchronized DisplayInfoUtils getInstance() {
        if (instance == null) {
            instance = new DisplayInfoUtils();
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return BaseApp.getContext().getResources().getDisplayMetrics();
    }

    public int getWidthPixels() {
        return metrics().widthPixels;
    }

    public float dp2px(float dp) {
        // With density 3, 16 dp gives 48.0 px.
        return dp * metrics().density;
    }
}

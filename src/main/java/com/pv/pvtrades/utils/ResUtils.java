package com.pv.pvtrades.utils;

import android.support.v4.content.ContextCompat;

import com.pv.pvtrades.base.BaseApp;

/**
 * Resources read through the application context (in the app's chosen language).
 */
public class ResUtils {

    public static String getString(int resId) {
        return BaseApp.getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApp.getContext(), resId);
    }

    public static float getDimens(int resId) {
        return BaseApp.getContext().getResources().getDimension(resId);
    }
}

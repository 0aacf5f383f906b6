package com.pv.pvtrades.utils;

import android.content.Context;

/**
 * The app's own version name and package name.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        return GeneralUtil.getLocalVersion(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

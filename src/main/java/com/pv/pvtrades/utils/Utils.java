/*
 * Keeps one static Context, set by init and returned by getAppContext, which throws until init has
 * run. Callbacks added through onInit run in the order they were added, but only those added
 * before init is called.
 */
package com.pv.pvtrades.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static Context context;
    private static List<OnInit> sOnInits;

    public static void init(Context context) {
        Utils.context = context;
        if (sOnInits != null) {
            for (OnInit init : sOnInits) {
                init.onInit(context);
            }
        }
    }

    public static Context getAppContext() {
        if (context == null)
            throw new RuntimeException("Utils未在Application中初始化");
        return context;
    }

    public static void onInit(OnInit init) {
        if (sOnInits == null) {
            sOnInits = new ArrayList<>();
        }
        sOnInits.add(init);
    }

    public interface OnInit {
        void onInit(Context context);
    }
}

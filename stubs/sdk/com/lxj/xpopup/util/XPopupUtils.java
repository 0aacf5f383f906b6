/*
 * Stand-in for XPopup 1 (com.lxj:xpopup), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Height of the display in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

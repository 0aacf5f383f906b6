/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout).
 * Why: no registry serves the 1.x line; the served 2.x kernel lives in another package and is
 * androidx. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Unit conversion with the system display density.
 */
public class SmartUtil {
    private SmartUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}

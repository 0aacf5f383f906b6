package com.pv.pvtrades.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content clear of the navigation bar on devices with on-screen keys: the
 * content's height follows the part of the window that is really visible.
 */
public class AndroidBottomSoftBar {

    private final View mContent;
    private int mUsableHeightPrevious;

    /**
     * Watches the layout of content, the activity's android.R.id.content view, for as long as the
     * activity lives.
     */
    public static void assistActivity(View content, Activity activity) {
        new AndroidBottomSoftBar(content);
    }

    private AndroidBottomSoftBar(View content) {
        mContent = content;
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleFrame();
            }
        });
    }

    private void resizeToVisibleFrame() {
        Rect frame = new Rect();
        mContent.getWindowVisibleDisplayFrame(frame);
        int usableHeight = frame.bottom;
        if (usableHeight <= 0 || usableHeight == mUsableHeightPrevious) {
            return;
        }
        mUsableHeightPrevious = usableHeight;
        int[] location = new int[2];
        mContent.getLocationInWindow(location);
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        params.height = usableHeight - location[1];
        mContent.requestLayout();
    }
}

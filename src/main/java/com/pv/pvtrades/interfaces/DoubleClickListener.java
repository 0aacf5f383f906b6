/*
 * Counts touch-downs and, 500 ms after one, reports either a single or a double tap to the
 * callback, then resets the count.
 */
package com.pv.pvtrades.interfaces;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public class DoubleClickListener implements View.OnTouchListener {
    private int clickCount = 0;
    private Handler handler = new Handler();

    private MyClickCallBack myClickCallBack;

    public DoubleClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    private static int timeout = 500;

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            // Each touch-down posts a check. The first check to fire clears all pending ones and
            // zeroes the count. So two downs within 500 ms give doubleClick once, and three or
            // more give neither.
            handler.postDelayed(() -> {
                if (clickCount == 1) {
                    myClickCallBack.oneClick();
                } else if (clickCount == 2) {
                    myClickCallBack.doubleClick();
                }
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }, timeout);
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}

/*
 * Keeps a single-line text view scrolling as a marquee without real focus. isFocused always
 * reports true, and focus-loss callbacks from the view or window are not passed on, so they never
 * stop the scroll.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setRepeatCount(1);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Also puts the view into single-line marquee mode; count becomes the marquee repeat limit,
     * and init passes 1.
     */
    public void setRepeatCount(int count) {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setMarqueeRepeatLimit(count);
        // 必须是click后才获得焦点
        setFocusableInTouchMode(true);
    }
}

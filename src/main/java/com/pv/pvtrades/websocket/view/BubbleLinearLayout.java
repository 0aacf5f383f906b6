/*
 * Gives the layout a white fill with 8 dp rounded corners. It does so only when no background came
 * from the layout attributes.
 */
package com.pv.pvtrades.websocket.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Card of a chat message (file, contact, link) on a white rounded bubble.
 */
public class BubbleLinearLayout extends LinearLayout {

    private static final int RADIUS_DP = 8;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super has already applied any background set in XML; only when there is none is the
        // white bubble made. The one-argument constructor reaches here with null attrs.
        if (getBackground() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setCornerRadius(RADIUS_DP * getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}

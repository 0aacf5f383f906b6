/*
 * Clips the picture to a rounded rectangle covering the whole view, padding included, on every
 * draw. The radius is 8 dp, e.g. 16 px at density 2.
 */
package com.pv.pvtrades.websocket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture of an image chat message, drawn inside a rounded bubble.
 */
public class BubbleImageView extends ImageView {

    private static final int RADIUS_DP = 8;

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mBounds, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to this picture, so drawing done after it on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}

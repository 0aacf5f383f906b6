/*
 * setProgress clamps the value and asks for a redraw. onMeasure asks for a 36 dp square. onDraw
 * draws the full track circle and then an arc from the top, clockwise, 6 degrees per step of
 * progress.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Watch-time ring of the home feed: a faint circle with an arc that fills over one minute, one
 * step a second (progress 0..60).
 */
public class CircleProgressBar extends View {

    private static final int MAX = 60;
    private static final int DEFAULT_SIZE_DP = 36;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(0x66FFFFFF);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
    }

    /**
     * Seconds watched in the current minute; values outside 0..60 are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 36 dp default unless the parent fixes a size or caps it lower.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke is not cut off at the view's edge.
        float half = mArcPaint.getStrokeWidth() / 2;
        // The ring fits the largest square centred in the view, so a wide view gets a circle, not
        // an ellipse.
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        mOval.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawOval(mOval, mTrackPaint);
        // -90 degrees starts at the top, and 15 s gives 360 * 15 / 60 = 90 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mArcPaint);
    }
}

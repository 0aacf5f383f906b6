/*
 * focus() shows the square in white and shrinks it from 1.3x to full size. focusSuccess or
 * focusFail then recolours it and posts mHide, which makes it invisible after 800 ms, while
 * focusCancel hides it at once. mHide is the single runnable that is both posted and removed, so a
 * new focus() drops a hide still pending from the previous result.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square shown where the camera focuses: white while focusing, then green on success or red on
 * failure, fading out a moment later.
 */
public class FocusIndicator extends View {

    private static final int DEFAULT_SIZE_DP = 64;
    private static final long HIDE_DELAY_MS = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to px.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        // Without this, a hide left pending from an earlier result would make the new square
        // vanish in the middle of focusing.
        removeCallbacks(mHide);
        show(Color.WHITE);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    public void focusSuccess() {
        show(Color.GREEN);
        postDelayed(mHide, HIDE_DELAY_MS);
    }

    public void focusFail() {
        show(Color.RED);
        postDelayed(mHide, HIDE_DELAY_MS);
    }

    public void focusCancel() {
        removeCallbacks(mHide);
        animate().cancel();
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        mPaint.setColor(color);
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 64 dp in px, which is 128 at density 2. resolveSize lets an exact or smaller size from
        // the parent take precedence.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is inset by half the stroke so that the whole line lies inside the view bounds.
        float half = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mPaint);
    }
}

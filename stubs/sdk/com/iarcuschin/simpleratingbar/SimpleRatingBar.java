/*
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. A touch sets the rating to the star under the finger; the chosen value is
 * getRating().
 */
public class SimpleRatingBar extends View {

    private static final int NUMBER_OF_STARS = 5;

    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are passed only to View in this stub, so the srb_ layout attributes the
     * library reads (number of stars, sizes, colours, step size) have no effect here; there are
     * always five stars.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float cell = starSize();
            float x = event.getX() - getPaddingLeft();
            // This stub rounds a touch up to a whole star (x of 250 with 100-pixel stars gives
            // ceil(2.5) = 3), unlike the library, which snaps to its configurable step size.
            rating = Math.max(0, Math.min(NUMBER_OF_STARS, (float) Math.ceil(x / cell)));
            invalidate();
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float starSize() {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
        return Math.max(1, Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = starSize();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float cx = getPaddingLeft() + s * i + s / 2;
            float cy = getPaddingTop() + s / 2;
            float outer = s * 0.45f;
            float inner = outer * 0.45f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? 0xFFFFB300 : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}

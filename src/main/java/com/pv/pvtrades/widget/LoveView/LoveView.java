/*
 * Records the time of each ACTION_DOWN. A second down within the window adds an ImageView heart at
 * the touch point, animates it and removes it when the animation ends. Each heart gets a new
 * ShapeDrawable built from a 100 x 100 path that is scaled to the image's size.
 */
package com.pv.pvtrades.widget.LoveView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Touch layer over a playing video. Two taps within 300 ms pop a red heart at the second tap,
 * which grows, rises and fades away. Taps are also handed to a touch listener set on it, which
 * decides what a tap means (pause, like).
 */
public class LoveView extends RelativeLayout {

    private static final long DOUBLE_TAP_MS = 300;
    private static final int HEART_DP = 80;

    private long mLastDownTime;

    public LoveView(Context context) {
        super(context);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // For example, downs at 1000 and 1250 ms give a gap of 250 ≤ 300, so a heart appears.
            if (now - mLastDownTime <= DOUBLE_TAP_MS) {
                showHeart(event.getX(), event.getY());
                // Clearing the time makes a third quick tap start a new pair instead of producing
                // another heart.
                mLastDownTime = 0;
            } else {
                mLastDownTime = now;
            }
        }
        // Every event is consumed, so the later events of each gesture keep arriving here.
        return true;
    }

    private void showHeart(float x, float y) {
        int size = (int) (HEART_DP * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(heartDrawable());
        LayoutParams params = new LayoutParams(size, size);
        // The heart is centred horizontally on the tap, with its bottom edge at the tap. Size 160
        // at density 2 and a tap at (300, 500) give margins of 140 and 340.
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size;
        addView(heart, params);
        // Each heart gets a random tilt from -20 up to 20 degrees.
        heart.setRotation((float) (Math.random() * 40 - 20));
        // Over 800 ms the heart grows, rises by its own height and fades out. The end action
        // removes it, so hearts do not pile up as children.
        heart.animate()
                .scaleX(1.5f).scaleY(1.5f)
                .translationY(-size)
                .alpha(0f)
                .setDuration(800)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }

    /**
     * A heart drawn in a 100 x 100 box.
     */
    private static ShapeDrawable heartDrawable() {
        // The path starts at the bottom tip (50, 90), runs up the left lobe to the notch at (50,
        // 28), then down the right lobe back to the tip.
        Path path = new Path();
        path.moveTo(50, 90);
        path.cubicTo(10, 60, 0, 35, 20, 18);
        path.cubicTo(35, 5, 50, 15, 50, 28);
        path.cubicTo(50, 15, 65, 5, 80, 18);
        path.cubicTo(100, 35, 90, 60, 50, 90);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(Color.rgb(0xFF, 0x3B, 0x5C));
        return drawable;
    }
}

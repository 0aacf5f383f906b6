/*
 * Each call adds a new TextView heart at the bottom centre, then animates it up by the layout's
 * full height while it drifts sideways and fades. The heart is removed from the layout when its
 * animation ends, so no hearts pile up.
 */
package com.pv.pvtrades.chat.liveroom.common.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The area where likes float up: each addFavor starts a heart of a random colour at the bottom
 * centre, which rises to the top with a sideways drift and fades out.
 */
public class TCHeartLayout extends FrameLayout {

    private static final long FLOAT_MS = 2500;
    private static final int[] COLORS = {
            Color.parseColor("#FF4081"), Color.parseColor("#FFC107"), Color.parseColor("#7C4DFF"),
            Color.parseColor("#00BCD4"), Color.parseColor("#8BC34A")};

    private final Random mRandom = new Random();

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        heart.setTextColor(COLORS[mRandom.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The drift falls between minus and plus a quarter of the width; with a width of 400 and
        // nextFloat giving 0.9, it is (0.4) × 400 / 2 = 80 px to the right.
        float drift = (mRandom.nextFloat() - 0.5f) * getWidth() / 2;
        // Sizes are read at call time; before layout they are 0, so the heart only fades where it
        // starts.
        heart.animate()
                .translationY(-getHeight())
                .translationX(drift)
                .alpha(0f)
                .setDuration(FLOAT_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the finished heart here keeps repeated likes from leaving
                        // invisible views behind.
                        removeView(heart);
                    }
                })
                .start();
    }
}

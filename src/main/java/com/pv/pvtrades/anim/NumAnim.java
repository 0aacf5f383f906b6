/*
 * Plays a pop on a view by scaling X and Y together from 1.6 back to 1 over 400 ms, stopping any
 * earlier run first.
 */
package com.pv.pvtrades.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 数字变大的动画
 */

public class NumAnim {
    private Animator lastAnimator = null;
    public NumAnim() {

    }

    public void start(View view) {
        // Listeners are removed before end() so the old run stops without firing callbacks, and
        // end() snaps the view to scale 1 before the new run starts.
        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }

        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1f);

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1f);

        AnimatorSet as = new AnimatorSet();
        lastAnimator = as;

        as.setDuration(400);
        // The overshoot carries the scale slightly below 1 before it settles back at 1.
        as.setInterpolator(new OvershootInterpolator());
        as.playTogether(oa,oa2);
        as.start();
    }
}

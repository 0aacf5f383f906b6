/*
 * Loads the gift entry and exit animations from resources, inflating a new instance on each call.
 */
package com.pv.pvtrades.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.pv.pvtrades.R;

public class AnimUtils {

    public static Animation getInAnimation(Context context) {

        // The cast requires gift_in to have a translate root, and gift_out must likewise have a
        // set root, or ClassCastException is thrown.
        TranslateAnimation tranAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);

        return tranAnim;
    }

    /**
     * 动画消失
     */
    public static AnimationSet getOutAnimation(Context context) {

        AnimationSet outAnim = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);

        return outAnim;
    }

}

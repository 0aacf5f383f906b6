package com.pv.pvtrades.chat.liveroom.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides a view (the live room's control layer) out to the right on a swipe to the right, and
 * back in on a swipe to the left.
 */
public class TCSwipeAnimationController {

    private static final long ANIMATION_MS = 300;

    private final int mTouchSlop;
    private View mAnimationView;
    private float mDownX;
    private boolean mHidden;

    public TCSwipeAnimationController(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        mAnimationView = view;
    }

    /**
     * Follows one touch gesture; a horizontal move longer than a tenth of the view's width
     * decides the slide when the finger lifts. Answers true while it follows the gesture.
     */
    public boolean processEvent(MotionEvent event) {
        if (mAnimationView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - mDownX;
                int width = mAnimationView.getWidth();
                if (Math.abs(dx) < Math.max(mTouchSlop, width / 10f)) {
                    return false;
                }
                if (dx > 0 && !mHidden) {
                    mHidden = true;
                    mAnimationView.animate().translationX(width).setDuration(ANIMATION_MS).start();
                } else if (dx < 0 && mHidden) {
                    mHidden = false;
                    mAnimationView.animate().translationX(0).setDuration(ANIMATION_MS).start();
                }
                return true;
            default:
                return false;
        }
    }
}

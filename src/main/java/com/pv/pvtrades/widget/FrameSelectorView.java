/*
 * Draws a yellow outline with a solid bar at each edge. On touch it edits its own
 * FrameLayout.LayoutParams: dragging the left edge changes leftMargin and width together, while
 * dragging the right edge changes width only. Touches that start in the middle are declined, so
 * the scroll view beneath can still scroll the strip. The code relies on its parent being a
 * FrameLayout whose first child is the strip of frames.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame put on the frame strip to choose the time range of an overlay. Dragging its left or right
 * edge moves that edge; its place on the strip is its left margin and width.
 */
public class FrameSelectorView extends View {

    /**
     * This is the width of the touch zone at each edge; only half of it is painted as a bar.
     */
    private static final int HANDLE_DP = 16;
    /**
     * Neither edge drag can make the frame narrower than this.
     */
    private static final int MIN_WIDTH_DP = 24;

    private final Paint mFramePaint = new Paint();
    private final Paint mHandlePaint = new Paint();
    private final float mHandleWidth;
    private final float mMinWidth;
    /**
     * -1 left edge, 1 right edge, 0 none.
     */
    private int mDraggedEdge;
    private float mLastRawX;

    public FrameSelectorView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mHandleWidth = HANDLE_DP * density;
        mMinWidth = MIN_WIDTH_DP * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3 * density);
        mFramePaint.setColor(Color.YELLOW);
        mHandlePaint.setColor(Color.YELLOW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mFramePaint);
        // The bars are half the handle width, but touches are accepted across the full handle
        // width.
        canvas.drawRect(0, 0, mHandleWidth / 2, getHeight(), mHandlePaint);
        canvas.drawRect(getWidth() - mHandleWidth / 2, 0, getWidth(), getHeight(), mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With a 32 px handle (density 2) and a width of 200, x ≤ 32 grabs the left edge,
                // x ≥ 168 grabs the right edge, and anything between is declined.
                if (event.getX() <= mHandleWidth) {
                    mDraggedEdge = -1;
                } else if (event.getX() >= getWidth() - mHandleWidth) {
                    mDraggedEdge = 1;
                } else {
                    mDraggedEdge = 0;
                    // Returning false on DOWN means the rest of this gesture is not delivered
                    // here, which leaves it to the parent.
                    return false;
                }
                // Raw screen x is used because the view itself moves as its margin changes, which
                // would shift view-local x during the drag.
                mLastRawX = event.getRawX();
                // This keeps the scroll view from intercepting the drag once an edge is grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mLastRawX;
                mLastRawX = event.getRawX();
                if (mDraggedEdge < 0) {
                    // The move is clamped so width stays at least the minimum and leftMargin never
                    // goes below 0. With width 100, minimum 48 and dx 70, move is 52 and width
                    // becomes 48. With leftMargin 10 and dx -30, move is -10 and the margin
                    // becomes 0.
                    int move = (int) Math.min(dx, params.width - mMinWidth);
                    move = Math.max(move, -params.leftMargin);
                    params.leftMargin += move;
                    params.width -= move;
                } else if (mDraggedEdge > 0) {
                    // The frame ends where the strip of frames, the parent's first child, ends.
                    View strip = ((ViewGroup) getParent()).getChildAt(0);
                    // The new width is first raised to the minimum and then capped at the strip's
                    // right end, so the strip bound wins when the two conflict.
                    params.width = (int) Math.min(strip.getRight() - params.leftMargin,
                            Math.max(mMinWidth, params.width + dx));
                }
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the edge makes any stray MOVE before the next DOWN leave the layout
                // unchanged.
                mDraggedEdge = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }
}

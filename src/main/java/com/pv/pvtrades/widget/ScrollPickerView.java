/*
 * Keeps its own copy of the items, the selected index and a horizontal drag offset. onDraw places
 * item i at (i - selected) item widths from the middle, shifted by the offset. onTouchEvent turns
 * a drag or a tap into a new index on release, and select stores that index, notifying the
 * listener only when it changes. setData resets both the selection and the offset.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal picker: the items stand in a row with the selected one in the middle. Dragging moves
 * the row and, on release, the item nearest the middle becomes selected; tapping an item selects
 * it. The listener hears of each new selection. It starts on the middle item of its data.
 * Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }

    /**
     * Each item slot is a third of the view width.
     */
    private static final int VISIBLE_ITEMS = 3;

    /**
     * The items are copied in, so later changes to the caller's list do not reach the picker.
     */
    private final List<T> mData = new ArrayList<>();
    private final int mTouchSlop;
    private int mSelected;
    private float mOffset;
    private float mDownX;
    private boolean mDragging;
    private OnSelectedListener mListener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // This picks the middle item: 5 items give index 2, 4 items give 2, and an empty list
        // gives 0.
        mSelected = mData.size() / 2;
        mOffset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Draws one item centred at centerX; selected tells whether it is the selected one.
     */
    protected abstract void drawItem(Canvas canvas, T item, float centerX, float centerY, boolean selected);

    private float itemWidth() {
        return (float) getWidth() / VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = itemWidth();
        float middle = getWidth() / 2f + mOffset;
        for (int i = 0; i < mData.size(); i++) {
            // With width 300, itemWidth is 100 and middle is 150, so with selected 2, item 3 is
            // centred at 250. An offset of +40 moves every item 40 px right.
            float centerX = middle + (i - mSelected) * itemWidth;
            // Items lying more than one slot beyond either edge are skipped.
            if (centerX < -itemWidth || centerX > getWidth() + itemWidth) {
                continue;
            }
            // While a drag offset is nonzero, no item is drawn as selected.
            drawItem(canvas, mData.get(i), centerX, getHeight() / 2f, i == mSelected && mOffset == 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, the touch is declined, so nothing can be selected.
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                // mOffset is the total distance from the down point. Once it passes the slop,
                // dragging stays true until the next down, even if the finger returns.
                if (Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset = dx;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (mDragging) {
                    // Dragging right brings earlier items in. An offset of 160 with itemWidth 100
                    // rounds 1.6 to 2, which selects two items back.
                    target = mSelected - Math.round(mOffset / itemWidth());
                } else {
                    // A tap picks the slot under the finger. A tap at x 260 with width 300 gives
                    // (260 - 150) / 100 = 1.1, which rounds to 1, the next item.
                    target = mSelected + Math.round((event.getX() - getWidth() / 2f) / itemWidth());
                }
                mOffset = 0;
                // The target is clamped into the list. select redraws, which also clears the
                // offset drawn on screen.
                select(Math.max(0, Math.min(mData.size() - 1, target)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps the row back and keeps the current selection.
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int position) {
        // Tapping the item that is already selected only redraws; the listener is not called.
        boolean changed = position != mSelected;
        mSelected = position;
        invalidate();
        if (changed && mListener != null) {
            mListener.onSelected(this, position);
        }
    }
}

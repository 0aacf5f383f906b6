/*
 * Reserves a one-pixel gap after each qualifying RecyclerView item and paints it in the Builder's
 * colour. The constructor copies the colour, orientation and last-item flag, and turns the dp
 * indent into pixels. hasDivider gives one rule per child to both getItemOffsets, which makes the
 * room, and onDraw, which fills exactly that room, so the drawn line and the space always match.
 * Vertical lists get the gap under the item, indented from the left; any other orientation value
 * gets it on the right.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * List divider of one pixel in a chosen colour, set up through its Builder. In a vertical list it
 * is drawn under each item, indented by the left padding (dp); in a horizontal list it is drawn
 * right of each item. The last item gets a divider only when setIsShowLastDivide(true).
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int paddingLeft;
    private final int orientation;
    private final boolean showLastDivide;

    public SuperDividerItemDecoration(Builder builder) {
        paint.setColor(builder.dividerColor);
        // The indent is stored in dp and converted once here. For example, 16dp at density 3 gives
        // Math.round(48.0) = 48px.
        paddingLeft = Math.round(builder.dividerPaddingLeft * builder.context.getResources().getDisplayMetrics().density);
        orientation = builder.orientation;
        showLastDivide = builder.showLastDivide;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // A child with no adapter position, such as one being removed, gets no divider. Otherwise
        // the last item is skipped unless showLastDivide is set: with 5 items, only positions 0 to
        // 3 qualify.
        return position != RecyclerView.NO_POSITION && (showLastDivide || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // One pixel of bottom inset per qualifying item, which onDraw fills from
            // child.getBottom().
            outRect.set(0, 0, 0, 1);
        } else {
            // For a non-vertical orientation the pixel is reserved on the right instead.
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The line starts after both the list's own left padding and the divider's indent,
                // and stops at the right padding. Only the vertical case applies the indent.
                c.drawRect(parent.getPaddingLeft() + paddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
            } else {
                int left = child.getRight();
                // The horizontal divider spans the list's height inside its top and bottom
                // padding, with no indent.
                c.drawRect(left, parent.getPaddingTop(), left + 1,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    /**
     * Collects the settings for the decoration's constructor. Each setter returns the Builder so
     * calls can be chained. The defaults are vertical orientation, no indent and no last divider.
     */
    public static class Builder {
        private final Context context;
        private int dividerColor = 0xffeeeeee;
        /**
         * The indent is in dp, not pixels; the constructor does the conversion.
         */
        private int dividerPaddingLeft;
        private int orientation = LinearLayoutManager.VERTICAL;
        private boolean showLastDivide;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerPaddingLeft(int dividerPaddingLeft) {
            this.dividerPaddingLeft = dividerPaddingLeft;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setIsShowLastDivide(boolean showLastDivide) {
            this.showLastDivide = showLastDivide;
            return this;
        }
    }
}

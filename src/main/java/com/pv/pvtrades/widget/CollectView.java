/*
 * Holds one checked flag that setChecked stores and onDraw reads. onDraw builds a heart path in
 * the largest square that fits centred inside the padding, then fills or outlines it according to
 * that flag. setOnClickListener adapts the platform click callback to the nested listener, which
 * is handed this view.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Like (heart) button of comments: a red filled heart when checked, a grey outline otherwise.
 * A tap does not change the state; it is passed to the OnClickListener, and the owner sets the
 * state with setChecked once the like has gone through.
 */
public class CollectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean checked;

    public CollectView(Context context) {
        super(context);
    }

    public CollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnClickListener(final OnClickListener listener) {
        // A null listener clears the click handler. Otherwise the wrapper passes this CollectView
        // to the nested interface in place of a plain View.
        super.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CollectView.this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The heart fits the largest square inside the padding. For example, a 100 x 60 content
        // area gives size 60, with 20 px left spare on each side horizontally.
        float size = Math.min(w, h);
        // Nothing is drawn when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        // The path object is reused, so the curves from the previous draw must be cleared first.
        heart.reset();
        // The path starts at the bottom tip, 90% of the way down. The left lobe runs up to the
        // notch at 28%, and the right lobe runs back down to the tip.
        heart.moveTo(left + size / 2f, top + size * 0.9f);
        heart.cubicTo(left - size * 0.1f, top + size * 0.45f, left + size * 0.2f, top,
                left + size / 2f, top + size * 0.28f);
        heart.cubicTo(left + size * 0.8f, top, left + size * 1.1f, top + size * 0.45f,
                left + size / 2f, top + size * 0.9f);
        heart.close();
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffff4a5a);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            // The outline is size/12 thick, but never thinner than 1 px. A 48 px heart, for
            // example, gets a 4 px line.
            paint.setStrokeWidth(Math.max(1f, size / 12f));
            paint.setColor(0xff999999);
        }
        canvas.drawPath(heart, paint);
    }

    public interface OnClickListener {
        void onClick(CollectView view);
    }
}

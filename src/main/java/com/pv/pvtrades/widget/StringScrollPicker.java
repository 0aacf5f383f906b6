/*
 * Draws each text of a ScrollPickerView as one centred line and measures the picker 40dp tall
 * unless the parent fixes the height. The selected text is drawn at 1.2 times the 14sp base size.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Picker of texts, e.g. the recording lengths. The selected text is white and larger, the others
 * grey.
 */
public class StringScrollPicker extends ScrollPickerView<String> {

    private static final int DEFAULT_HEIGHT_DP = 40;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 14sp turned into pixels with scaledDensity, so it follows the user's font
        // scale. For example, a scaledDensity of 2 gives 28px, and 33.6px when the text is
        // selected.
        mTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp becomes pixels through density. resolveSize keeps this default unless the parent's
        // spec is EXACTLY, or AT_MOST with a smaller limit.
        int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void drawItem(Canvas canvas, String item, float centerX, float centerY, boolean selected) {
        mPaint.setTextSize(selected ? mTextSize * 1.2f : mTextSize);
        mPaint.setColor(selected ? Color.WHITE : Color.LTGRAY);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Shifts the baseline so the glyphs' middle sits on centerY. With ascent -20 and descent 5
        // the baseline is centerY - (-15)/2 = centerY + 7.5.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(item, centerX, baseline, mPaint);
    }
}

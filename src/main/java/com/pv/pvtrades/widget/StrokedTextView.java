package com.pv.pvtrades.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.qiniu.pili.droid.shortvideo.PLTextView;

/**
 * Text overlay of the editor drawn with an outline: the outline in the stroke colour and width,
 * then the text in its own colour on top. A stroke width of 0 draws plain text.
 */
public class StrokedTextView extends PLTextView {

    private float mStrokeWidth;
    private int mStrokeColor;
    /**
     * True while onDraw swaps the colour for the outline, so that swap does not ask for another
     * draw.
     */
    private boolean mDrawingStroke;

    public StrokedTextView(Context context) {
        super(context);
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    @Override
    public void invalidate() {
        if (!mDrawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            Paint paint = getPaint();
            ColorStateList textColors = getTextColors();
            mDrawingStroke = true;
            setTextColor(mStrokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            mDrawingStroke = false;
        }
        super.onDraw(canvas);
    }
}

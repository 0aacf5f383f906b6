/*
 * Draws one circle per page of the attached ViewPager's adapter, centred as a group across the
 * view's width. The current item's circle is filled and the others are outlined. Nothing is drawn
 * until setViewPager has been called with a pager that has an adapter. After that, each page
 * selection redraws the row. Radius, gap and outline width are dp values turned into pixels once
 * in the constructor.
 */
package com.pv.pvtrades.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager, one a page, the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    private static final int RADIUS_DP = 3;
    private static final int GAP_DP = 8;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mGap = GAP_DP * density;
        mFillPaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // The outline is 1dp wide in pixels.
        mStrokePaint.setStrokeWidth(density);
        mStrokePaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The listener repaints on every page selection so the filled circle follows the current
        // item.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one circle plus the vertical padding and 2 extra pixels. For example, a
        // 3dp radius at density 2 gives 12px plus padding plus 2.
        int height = (int) (mRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or adapter the view stays blank. A zero count below does the same.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float step = mRadius * 2 + mGap;
        // Centres the whole row. For example, with 3 pages, a 6px radius and a 16px gap, the step
        // is 28 and the row is 3*28-16 = 68px wide. In a 200px view, startX = (200-68)/2+6 = 72,
        // so the centres are at 72, 100 and 128.
        float startX = (getWidth() - (count * step - mGap)) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float x = startX + i * step;
            canvas.drawCircle(x, y, mRadius, i == mViewPager.getCurrentItem() ? mFillPaint : mStrokePaint);
        }
    }
}

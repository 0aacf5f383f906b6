package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording bar made of sections. While in START it grows with the time being recorded; each
 * finished section leaves a break mark at its end. A mark also shows the shortest length a video
 * may have. Times are in ms of video: recorded time divided by the proceeding speed.
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private static final int DEFAULT_HEIGHT_DP = 6;

    private final Paint mProgressPaint = new Paint();
    private final Paint mBreakPaint = new Paint();
    private final Paint mFirstPointPaint = new Paint();
    private final List<Long> mBreakPoints = new ArrayList<>();

    private State mState = State.PAUSE;
    private double mProceedingSpeed = 1;
    private long mTotalTime = 15000;
    private long mFirstPointTime;
    private double mCurrentTime;
    private long mLastUpdate;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(Color.rgb(0xFF, 0x5B, 0x58));
        mBreakPaint.setColor(Color.WHITE);
        mFirstPointPaint.setColor(0xCCFFFFFF);
        setBackgroundColor(0x66000000);
    }

    public void setCurrentState(State state) {
        mState = state;
        mLastUpdate = SystemClock.uptimeMillis();
        invalidate();
    }

    /**
     * Ends a section at this total time.
     */
    public void addBreakPointTime(long time) {
        mBreakPoints.add(time);
        mCurrentTime = time;
        invalidate();
    }

    /**
     * Drops the last section; the bar goes back to the break before it.
     */
    public void removeLastBreakPoint() {
        if (!mBreakPoints.isEmpty()) {
            mBreakPoints.remove(mBreakPoints.size() - 1);
        }
        mCurrentTime = mBreakPoints.isEmpty() ? 0 : mBreakPoints.get(mBreakPoints.size() - 1);
        invalidate();
    }

    public void setFirstPointTime(long time) {
        mFirstPointTime = time;
        invalidate();
    }

    public void setProceedingSpeed(double speed) {
        mProceedingSpeed = speed > 0 ? speed : 1;
    }

    /**
     * Length of the whole bar in ms.
     */
    public void setTotalTime(Context context, long totalTime) {
        mTotalTime = totalTime;
        invalidate();
    }

    /**
     * Whether at least one section has been recorded.
     */
    public boolean isRecorded() {
        return !mBreakPoints.isEmpty();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mState == State.START) {
            long now = SystemClock.uptimeMillis();
            mCurrentTime = Math.min(mTotalTime, mCurrentTime + (now - mLastUpdate) / mProceedingSpeed);
            mLastUpdate = now;
        }
        int width = getWidth();
        int height = getHeight();
        float breakWidth = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(0, 0, xOf(mCurrentTime, width), height, mProgressPaint);
        if (mFirstPointTime > 0 && mFirstPointTime < mTotalTime) {
            float x = xOf(mFirstPointTime, width);
            canvas.drawRect(x, 0, x + breakWidth, height, mFirstPointPaint);
        }
        for (long point : mBreakPoints) {
            float x = xOf(point, width);
            canvas.drawRect(x - breakWidth, 0, x, height, mBreakPaint);
        }
        if (mState == State.START) {
            postInvalidateOnAnimation();
        }
    }

    private float xOf(double time, int width) {
        if (mTotalTime <= 0) {
            return 0;
        }
        return (float) (Math.min(time, mTotalTime) * width / mTotalTime);
    }
}

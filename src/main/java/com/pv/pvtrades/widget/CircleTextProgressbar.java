/*
 * A Handler on the main looper runs mStep repeatedly: each step adds 1, redraws, tells the
 * listener and posts itself again until progress reaches 100. start, stop and reStart only add or
 * remove that posted step, and the step reads the current progress, so setProgress during a run
 * moves where the run continues from. The delay per step is the full run time divided by 100.
 * onDraw draws the outline and the progress arc the same way as the watch-time ring. showEnergy is
 * separate and animates a label in a given parent.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Energy countdown ring of a feed page. Once started, the progress runs from where it is to 100
 * in steps of 1 spread over the set time, telling the listener each step; at 100 it stops until
 * restarted.
 */
public class CircleTextProgressbar extends View {

    /**
     * How the progress runs: COUNT counts up from 0 to 100.
     */
    public enum ProgressType {
        COUNT
    }

    /**
     * Told of each progress step, with the number given when the listener was set.
     */
    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private static final int MAX = 100;
    private static final int DEFAULT_SIZE_DP = 36;

    /**
     * Steps run on the main thread, where redraws and the listener calls happen.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mOutLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private ProgressType mProgressType = ProgressType.COUNT;
    /**
     * The default of 3000 ms gives 30 ms per step.
     */
    private long mTimeMillis = 3000;
    private int mProgress;
    private int mListenerWhat;
    private OnCountdownProgressListener mListener;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            // Guards against a queued step that runs after progress was set to 100.
            if (mProgress >= MAX) {
                return;
            }
            mProgress++;
            invalidate();
            if (mListener != null) {
                mListener.onProgress(mListenerWhat, mProgress);
            }
            // The step that reaches 100 is not reposted, which ends the run.
            if (mProgress < MAX) {
                mHandler.postDelayed(this, stepMillis());
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mOutLinePaint.setStyle(Paint.Style.STROKE);
        mOutLinePaint.setStrokeWidth(stroke);
        mOutLinePaint.setAlpha(80);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        // The progress stroke is 1.5 times the outline's. onDraw insets by the progress stroke, so
        // both fit.
        mProgressPaint.setStrokeWidth(stroke * 1.5f);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mOutLinePaint.setColor(0x55FFFFFF);
        mProgressPaint.setColor(Color.WHITE);
    }

    public void setProgressType(ProgressType progressType) {
        mProgressType = progressType;
    }

    /**
     * Time of a full run from 0 to 100.
     */
    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setOutLineColor(int color) {
        mOutLinePaint.setColor(color);
        // Alpha is set after the colour because setColor replaces alpha, so any colour given is
        // drawn at alpha 80.
        mOutLinePaint.setAlpha(80);
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        mListenerWhat = what;
        mListener = listener;
    }

    /**
     * Runs on from the current progress.
     */
    public void start() {
        // Removing first keeps repeated starts from running two chains at double speed.
        mHandler.removeCallbacks(mStep);
        if (mProgress < MAX) {
            // The first step comes after one step delay, not at once. At 100 nothing is posted.
            mHandler.postDelayed(mStep, stepMillis());
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mStep);
    }

    /**
     * Starts a new run from 0.
     */
    public void reStart() {
        stop();
        // The reset happens between stop and start so the new run cannot resume from the old
        // value.
        setProgress(0);
        start();
    }

    /**
     * Floats the message up from the middle of parent and fades it out, e.g. the energy just
     * earned.
     */
    public void showEnergy(final FrameLayout parent, String message) {
        final TextView label = new TextView(getContext());
        label.setText(message);
        // The label takes the progress colour current at the time of the call.
        label.setTextColor(mProgressPaint.getColor());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parent.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The label rises 40 dp while fading out over 1500 ms. It is then removed, so repeated
        // calls do not pile labels up in parent.
        label.animate()
                .translationY(-40 * getResources().getDisplayMetrics().density)
                .alpha(0f)
                .setDuration(1500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(label);
                    }
                })
                .start();
    }

    private long stepMillis() {
        // Integer division truncates: 250 ms gives 2 ms per step, so a full run takes 200 ms.
        // Anything under 100 ms would give 0 and is raised to 1 ms.
        return Math.max(1, mTimeMillis / MAX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mProgressPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        mOval.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawOval(mOval, mOutLinePaint);
        // Each step sweeps 3.6 degrees from the top, e.g. 25 gives 90 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mProgressPaint);
    }
}

package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

/**
 * Strip of a video's frames under the editor preview. The time under the middle line is the
 * current time: scrolling the strip by hand reports that time to the listener, and
 * scrollToTime moves the strip without reporting. Overlays get a selector (a FrameSelectorView)
 * to choose their time range on the strip; once chosen, the range is kept as a coloured rect.
 */
public class FrameListView extends FrameLayout {

    public interface OnVideoFrameScrollListener {
        void onVideoFrameScrollChanged(long time);
    }

    /**
     * A time range on the strip, in ms.
     */
    public static class Section {
        public final long startTimeMs;
        public final long endTimeMs;

        Section(long startTimeMs, long endTimeMs) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
        }
    }

    private static final int FRAME_COUNT = 10;
    private static final int FRAME_WIDTH_DP = 48;
    private static final int DEFAULT_HEIGHT_DP = 64;
    private static final int SELECTOR_WIDTH_DP = 96;

    private final StripScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mFrames;
    private final int mFrameWidth;
    private long mDurationMs;
    private int mPad;
    private boolean mScrollingToTime;
    private OnVideoFrameScrollListener mListener;

    public FrameListView(Context context) {
        this(context, null);
    }

    public FrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mFrameWidth = (int) (FRAME_WIDTH_DP * density);
        mScrollView = new StripScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mContent = new FrameLayout(context);
        mFrames = new LinearLayout(context);
        mFrames.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mFrames, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View middleLine = new View(context);
        middleLine.setBackgroundColor(Color.WHITE);
        addView(middleLine, new LayoutParams((int) (2 * density), LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Loads up to ten frames spread over the video into the strip.
     */
    public void setVideoPath(String path) {
        mFrames.removeAllViews();
        mDurationMs = 0;
        PLMediaFile mediaFile = new PLMediaFile(path);
        int count = mediaFile.getVideoFrameCount(true);
        if (count <= 0) {
            mediaFile.release();
            return;
        }
        int shown = Math.min(FRAME_COUNT, count);
        for (int i = 0; i < shown; i++) {
            PLVideoFrame frame = mediaFile.getVideoFrameByIndex(i * count / shown, true);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (frame != null) {
                image.setImageBitmap(frame.toBitmap());
            }
            mFrames.addView(image, new LinearLayout.LayoutParams(mFrameWidth, LayoutParams.MATCH_PARENT));
        }
        PLVideoFrame last = mediaFile.getVideoFrameByIndex(count - 1, true);
        mDurationMs = last == null ? 0 : last.getTimestampMs();
        mediaFile.release();
    }

    public void setOnVideoFrameScrollListener(OnVideoFrameScrollListener listener) {
        mListener = listener;
    }

    /**
     * Puts the time under the middle line; the listener is not told.
     */
    public void scrollToTime(int timeMs) {
        mScrollingToTime = true;
        mScrollView.scrollTo(xOfTime(timeMs) - mPad, 0);
        mScrollingToTime = false;
    }

    /**
     * A new selector starting at the current time, shown on the strip.
     */
    public FrameSelectorView addSelectorView() {
        FrameSelectorView selector = new FrameSelectorView(getContext());
        LayoutParams params = new LayoutParams(
                (int) (SELECTOR_WIDTH_DP * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT);
        params.leftMargin = mScrollView.getScrollX() + mPad;
        mContent.addView(selector, params);
        return selector;
    }

    /**
     * Keeps the selector's range as a rect on the strip and hides the selector. Gives the rect, or
     * null without a selector.
     */
    public View addSelectedRect(View selector) {
        if (selector == null) {
            return null;
        }
        LayoutParams from = (LayoutParams) selector.getLayoutParams();
        View rect = new View(getContext());
        rect.setBackgroundColor(0x66FFEB3B);
        LayoutParams params = new LayoutParams(from.width, LayoutParams.MATCH_PARENT);
        params.leftMargin = from.leftMargin;
        mContent.addView(rect, params);
        selector.setVisibility(GONE);
        return rect;
    }

    /**
     * Moves the selector onto the rect's range and shows it.
     */
    public void showSelectorByRectView(FrameSelectorView selector, View rect) {
        LayoutParams from = (LayoutParams) rect.getLayoutParams();
        LayoutParams params = (LayoutParams) selector.getLayoutParams();
        params.leftMargin = from.leftMargin;
        params.width = from.width;
        selector.setLayoutParams(params);
        selector.setVisibility(VISIBLE);
    }

    public void removeRectView(View rect) {
        mContent.removeView(rect);
    }

    public void removeSelectorView(FrameSelectorView selector) {
        mContent.removeView(selector);
    }

    /**
     * The time range the rect covers.
     */
    public Section getSectionByRectView(View rect) {
        LayoutParams params = (LayoutParams) rect.getLayoutParams();
        return new Section(timeOfX(params.leftMargin), timeOfX(params.leftMargin + params.width));
    }

    private int stripWidth() {
        return mFrames.getChildCount() * mFrameWidth;
    }

    /**
     * x on the strip's content, the padding before the first frame included.
     */
    private int xOfTime(long timeMs) {
        if (mDurationMs <= 0) {
            return mPad;
        }
        return mPad + (int) (Math.max(0, Math.min(mDurationMs, timeMs)) * stripWidth() / mDurationMs);
    }

    private long timeOfX(int x) {
        int width = stripWidth();
        if (width == 0) {
            return 0;
        }
        long time = (long) (x - mPad) * mDurationMs / width;
        return Math.max(0, Math.min(mDurationMs, time));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the width before and after the frames, so the first and the last frame can come
        // under the middle line.
        mPad = w / 2;
        LayoutParams params = (LayoutParams) mFrames.getLayoutParams();
        params.leftMargin = mPad;
        params.rightMargin = mPad;
        mFrames.setLayoutParams(params);
    }

    /**
     * Tells the listener of scrolls that scrollToTime did not make.
     */
    private class StripScrollView extends HorizontalScrollView {

        StripScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (!mScrollingToTime && mListener != null) {
                mListener.onVideoFrameScrollChanged(timeOfX(l + mPad));
            }
        }
    }
}

package com.pv.pvtrades.chat.liveroom.common.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One video cell of a live room. Video rendering is a plain stand-in on this host (there is no
 * decoder or camera), so the cell is a plain view: shown while used by a member, with a loading
 * spinner and an optional log line naming the member.
 */
public class TCVideoView extends FrameLayout {

    /** The member whose video the cell holds; null while unused. */
    public String userID;

    private final ProgressBar mLoading;
    private final TextView mLog;
    private boolean mUsed;

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLog = new TextView(context);
        mLog.setTextColor(Color.WHITE);
        mLog.setVisibility(GONE);
        addView(mLog, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setVisibility(GONE);
    }

    public boolean isUsed() {
        return mUsed;
    }

    /**
     * A used cell is shown; an unused one is hidden and forgets its member.
     */
    public void setUsed(boolean used) {
        mUsed = used;
        setVisibility(used ? VISIBLE : GONE);
        if (!used) {
            userID = null;
            mLoading.setVisibility(GONE);
        }
    }

    public void startLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    /**
     * Shows or hides the log line with the cell's member.
     */
    public void showLog(boolean show) {
        mLog.setText(userID == null ? "" : userID);
        mLog.setVisibility(show ? VISIBLE : GONE);
    }
}

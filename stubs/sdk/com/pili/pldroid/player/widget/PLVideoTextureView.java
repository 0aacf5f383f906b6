/*
 * Stand-in for PLDroidPlayer (com.pili.pldroid.player, Qiniu): the player is not served by any
 * Maven registry, and it decodes and renders video with native code that a host JVM cannot load.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

/**
 * Video view. It keeps the play state (path, playing, looping, display options) the way the real
 * view does, and on the first start() after a path is set it reports
 * {@link PLOnInfoListener#MEDIA_INFO_VIDEO_RENDERING_START} on the main thread, as when the first
 * frame shows; no picture is decoded.
 */
public class PLVideoTextureView extends FrameLayout {
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mVideoPath;
    private boolean mPlaying;
    private boolean mRenderingStarted;
    private boolean mLooping;
    private boolean mMirror;
    private int mDisplayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private AVOptions mAVOptions;
    private View mBufferingIndicator;
    private PLOnInfoListener mOnInfoListener;
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener;

    private final Runnable mRenderingStart = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || mRenderingStarted) {
                return;
            }
            mRenderingStarted = true;
            if (mBufferingIndicator != null) {
                mBufferingIndicator.setVisibility(View.GONE);
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets a new video; playback of the old one stops. */
    public void setVideoPath(String path) {
        mMainHandler.removeCallbacks(mRenderingStart);
        mVideoPath = path;
        mPlaying = false;
        mRenderingStarted = false;
    }

    public void start() {
        if (mVideoPath == null || mPlaying) {
            return;
        }
        mPlaying = true;
        if (!mRenderingStarted) {
            if (mBufferingIndicator != null) {
                mBufferingIndicator.setVisibility(View.VISIBLE);
            }
            mMainHandler.post(mRenderingStart);
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Stops and releases the video; a later start() needs setVideoPath first. */
    public void stopPlayback() {
        mMainHandler.removeCallbacks(mRenderingStart);
        mPlaying = false;
        mRenderingStarted = false;
        mVideoPath = null;
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.GONE);
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    /** One of the ASPECT_RATIO_* values. */
    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
    }

    /** A view shown while the video loads. */
    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }
}

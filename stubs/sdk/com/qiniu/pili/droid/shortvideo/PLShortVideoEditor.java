/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Video editor. There is no renderer here: playback is a looping clock over the source's duration,
 * and save() writes the source video unchanged to the destination file (filters, text and
 * watermarks are drawn by the renderer, which a host JVM lacks). Save callbacks arrive on the main
 * thread.
 */
public class PLShortVideoEditor {
    /** The source could not be read or the destination written. */
    private static final int ERROR_IO = -1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PLVideoEditSetting mSetting;
    private PLVideoSaveListener mSaveListener;
    private long mDurationMs;
    private boolean mPlaying;
    /** Playback position when paused, or the position at {@link #mPlayStartedAtMs} while playing. */
    private long mPositionMs;
    private long mPlayStartedAtMs;

    private final GLSurfaceView mPreview;

    /**
     * The preview surface is where the renderer would draw; the stand-in draws nothing on it, and
     * text and image overlays are laid in the preview's parent, over it.
     */
    public PLShortVideoEditor(GLSurfaceView preview) {
        mPreview = preview;
    }

    public void addTextView(PLTextView view) {
        addOverlay(view);
    }

    public void removeTextView(PLTextView view) {
        removeOverlay(view);
    }

    public void removeImageView(PLImageView view) {
        removeOverlay(view);
    }

    private void addOverlay(View view) {
        if (view.getParent() == null && mPreview.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPreview.getParent()).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void removeOverlay(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Sets the source and destination; the duration is read from the source file. */
    public void setVideoEditSetting(PLVideoEditSetting setting) {
        mSetting = setting;
        mDurationMs = new PLMediaFile(setting.getSourceFilepath()).getDurationMs();
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        mSaveListener = listener;
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    public void startPlayback() {
        mPositionMs = 0;
        mPlayStartedAtMs = SystemClock.uptimeMillis();
        mPlaying = true;
    }

    /** Starts playback; the filter listener would get the rendered frames, and there are none. */
    public void startPlayback(PLVideoFilterListener filterListener) {
        startPlayback();
    }

    public void resumePlayback() {
        if (!mPlaying) {
            mPlayStartedAtMs = SystemClock.uptimeMillis();
            mPlaying = true;
        }
    }

    public void pausePlayback() {
        if (mPlaying) {
            mPositionMs = getCurrentPosition();
            mPlaying = false;
        }
    }

    public void stopPlayback() {
        mPlaying = false;
        mPositionMs = 0;
    }

    /** Playback position in ms; playback loops over the video. */
    public int getCurrentPosition() {
        if (!mPlaying) {
            return (int) mPositionMs;
        }
        if (mDurationMs <= 0) {
            return 0;
        }
        return (int) ((mPositionMs + SystemClock.uptimeMillis() - mPlayStartedAtMs) % mDurationMs);
    }

    public void seekTo(int timeMs) {
        mPositionMs = Math.max(0, Math.min(timeMs, mDurationMs));
        mPlayStartedAtMs = SystemClock.uptimeMillis();
    }

    /** Writes the edited video to the destination file and reports to the save listener. */
    public void save() {
        final String source = mSetting.getSourceFilepath();
        final String dest = mSetting.getDestFilepath();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSaveListener == null) {
                    return;
                }
                File in = new File(source);
                File out = new File(dest);
                if (!in.getAbsoluteFile().equals(out.getAbsoluteFile())) {
                    File parent = out.getAbsoluteFile().getParentFile();
                    if (parent != null && !parent.isDirectory()) {
                        parent.mkdirs();
                    }
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        PLShortVideoRecorder.copy(in, os);
                    } catch (IOException e) {
                        mSaveListener.onSaveVideoFailed(ERROR_IO);
                        return;
                    }
                }
                mSaveListener.onProgressUpdate(1f);
                mSaveListener.onSaveVideoSuccess(dest);
            }
        });
    }
}

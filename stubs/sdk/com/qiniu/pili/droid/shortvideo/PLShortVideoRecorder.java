/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Section recorder. There is no camera here: while a section is open the recorder writes a plain
 * black frame of the encoding size every {@link #FRAME_INTERVAL_MS} into the section file (see
 * {@link FrameRecords}), reports progress, and stops at the record setting's maximum duration.
 * concatSections joins the section files into the record setting's video file. Every callback is
 * posted to the main thread.
 */
public class PLShortVideoRecorder {
    /** A section or the joined file could not be written. */
    private static final int ERROR_IO = -1;
    /** concatSections was called with no finished section, or while a section is open. */
    private static final int ERROR_NO_VIDEO = -2;
    private static final long FRAME_INTERVAL_MS = 100;

    private static final class Section {
        final File file;
        final long durationMs;

        Section(File file, long durationMs) {
            this.file = file;
            this.durationMs = durationMs;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener mRecordStateListener;
    private PLFocusListener mFocusListener;
    private Context mContext;
    private PLCameraSetting mCameraSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    private PLRecordSetting mRecordSetting;
    private PLCameraSetting.CAMERA_FACING_ID mFacing;
    private boolean mPrepared;
    private boolean mReady;
    private long mReadyAtMs;

    private final List<Section> mSections = new ArrayList<>();
    private long mTotalDurationMs;
    private File mSectionFile;
    private DataOutputStream mSectionOut;
    private long mSectionDurationMs;
    private int mSectionFrames;
    private long mLastFrameAtMs;
    private int mFrameWidth;
    private int mFrameHeight;
    private byte[] mFrameJpeg;

    private final Runnable mFrameTick = new Runnable() {
        @Override
        public void run() {
            if (mSectionOut == null) {
                return;
            }
            if (!writeFrame()) {
                abortSection();
                return;
            }
            final long section = mSectionDurationMs;
            final long total = mTotalDurationMs + section;
            final int count = mSections.size() + 1;
            if (mRecordStateListener != null) {
                mRecordStateListener.onSectionRecording(section, total, count);
            }
            if (reachedMaxDuration(total)) {
                finishSection();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecordStateListener != null) {
                            mRecordStateListener.onRecordCompleted();
                        }
                    }
                });
            } else {
                mMainHandler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        mRecordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        mFocusListener = listener;
    }

    /** Keeps the settings; the recorder becomes ready on {@link #resume()}. */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        mContext = preview.getContext();
        mCameraSetting = cameraSetting;
        mFaceBeautySetting = faceBeautySetting;
        mRecordSetting = recordSetting;
        mFacing = cameraSetting.getCameraId();
        // Portrait recording: the short side of the encoding size is the width.
        PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL level = videoEncodeSetting.getEncodingSizeLevel();
        mFrameWidth = Math.min(level.width, level.height);
        mFrameHeight = Math.max(level.width, level.height);
        mFrameJpeg = null;
        mPrepared = true;
    }

    /** Opens the (stand-in) camera and reports onReady. */
    public void resume() {
        if (!mPrepared) {
            return;
        }
        mReady = true;
        mReadyAtMs = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onReady();
                }
            }
        });
    }

    /** Closes the camera; an open section is finished first. */
    public void pause() {
        if (mSectionOut != null) {
            finishSection();
        }
        mReady = false;
    }

    /** Stops recording and releases the recorder; finished section files stay on disk. */
    public void destroy() {
        pause();
        mMainHandler.removeCallbacks(mFrameTick);
        mPrepared = false;
    }

    /** Opens a new section file; false when not ready, a section is open, or the maximum is reached. */
    public boolean beginSection() {
        if (!mReady || mSectionOut != null || reachedMaxDuration(mTotalDurationMs)) {
            return false;
        }
        File dir = mRecordSetting.getVideoCacheDir() != null
                ? new File(mRecordSetting.getVideoCacheDir()) : mContext.getCacheDir();
        File file = new File(dir, "pl-section-" + System.currentTimeMillis() + "-" + mSections.size() + ".plsv");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            mSectionOut = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        } catch (IOException e) {
            postError(ERROR_IO);
            return false;
        }
        mSectionFile = file;
        mSectionDurationMs = 0;
        mSectionFrames = 0;
        mLastFrameAtMs = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onRecordStarted();
                }
            }
        });
        mMainHandler.postDelayed(mFrameTick, FRAME_INTERVAL_MS);
        return true;
    }

    /** Closes the open section; false when none is open. */
    public boolean endSection() {
        if (mSectionOut == null) {
            return false;
        }
        finishSection();
        return true;
    }

    /** Removes the last finished section and its file; false when there is none or one is open. */
    public boolean deleteLastSection() {
        if (mSectionOut != null || mSections.isEmpty()) {
            return false;
        }
        final Section section = mSections.remove(mSections.size() - 1);
        section.file.delete();
        mTotalDurationMs -= section.durationMs;
        final long total = mTotalDurationMs;
        final int count = mSections.size();
        post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onSectionDecreased(section.durationMs, total, count);
                }
            }
        });
        return true;
    }

    /** Joins the finished sections, in order, into the record setting's video file. */
    public void concatSections(final PLVideoSaveListener listener) {
        final List<Section> sections = new ArrayList<>(mSections);
        final boolean sectionOpen = mSectionOut != null;
        final String path = mRecordSetting.getVideoFilepath();
        post(new Runnable() {
            @Override
            public void run() {
                if (sectionOpen || sections.isEmpty()) {
                    listener.onSaveVideoFailed(ERROR_NO_VIDEO);
                    return;
                }
                File out = new File(path);
                File parent = out.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    for (int i = 0; i < sections.size(); i++) {
                        copy(sections.get(i).file, os);
                        listener.onProgressUpdate((i + 1) / (float) sections.size());
                    }
                } catch (IOException e) {
                    listener.onSaveVideoFailed(ERROR_IO);
                    return;
                }
                listener.onSaveVideoSuccess(path);
            }
        });
    }

    /** Gives a frame of the camera preview size (a plain black picture: there is no camera). */
    public void captureFrame(final PLCaptureFrameListener listener) {
        final boolean ready = mReady;
        post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onFrameCaptured(null);
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(mCameraSetting.getPreviewWidth(),
                        mCameraSetting.getPreviewHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLACK);
                listener.onFrameCaptured(new PLVideoFrame(bitmap, SystemClock.uptimeMillis() - mReadyAtMs));
            }
        });
    }

    public void switchCamera() {
        mFacing = mFacing == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
    }

    /** The stand-in camera has no flash, so the request is refused. */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public boolean isFlashSupport() {
        return false;
    }

    /** The stand-in camera cannot focus: the focus listener hears that manual focus did not start. */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mFocusListener != null) {
                    mFocusListener.onManualFocusStart(false);
                }
            }
        });
    }

    /** No exposure control: 0/0. */
    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        mFaceBeautySetting = setting;
    }

    private boolean reachedMaxDuration(long totalMs) {
        long max = mRecordSetting.getMaxRecordDuration();
        return max > 0 && totalMs >= max;
    }

    /**
     * Appends one frame covering the time since the last one, cut at the maximum duration. A
     * section always gets at least one frame; later frames of no duration are left out.
     */
    private boolean writeFrame() {
        long now = SystemClock.uptimeMillis();
        long duration = now - mLastFrameAtMs;
        long max = mRecordSetting.getMaxRecordDuration();
        if (max > 0) {
            duration = Math.max(0, Math.min(duration, max - mTotalDurationMs - mSectionDurationMs));
        }
        mLastFrameAtMs = now;
        if (duration == 0 && mSectionFrames > 0) {
            return true;
        }
        try {
            FrameRecords.write(mSectionOut, mFrameWidth, mFrameHeight, (int) duration, frameJpeg());
        } catch (IOException e) {
            return false;
        }
        mSectionDurationMs += duration;
        mSectionFrames++;
        return true;
    }

    private byte[] frameJpeg() {
        if (mFrameJpeg == null) {
            Bitmap frame = Bitmap.createBitmap(mFrameWidth, mFrameHeight, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            frame.recycle();
            mFrameJpeg = bytes.toByteArray();
        }
        return mFrameJpeg;
    }

    /** Writes the last frame, closes the file and reports the new section. */
    private void finishSection() {
        mMainHandler.removeCallbacks(mFrameTick);
        boolean written = writeFrame();
        try {
            mSectionOut.close();
        } catch (IOException e) {
            written = false;
        }
        mSectionOut = null;
        if (!written) {
            mSectionFile.delete();
            postError(ERROR_IO);
            return;
        }
        final long sectionDuration = mSectionDurationMs;
        mSections.add(new Section(mSectionFile, sectionDuration));
        mTotalDurationMs += sectionDuration;
        final long total = mTotalDurationMs;
        final int count = mSections.size();
        post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onRecordStopped();
                    mRecordStateListener.onSectionIncreased(sectionDuration, total, count);
                }
            }
        });
    }

    /** Drops the open section after a write error. */
    private void abortSection() {
        mMainHandler.removeCallbacks(mFrameTick);
        try {
            mSectionOut.close();
        } catch (IOException ignored) {
            // The file is deleted anyway.
        }
        mSectionOut = null;
        mSectionFile.delete();
        postError(ERROR_IO);
    }

    private void postError(final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onError(code);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    static void copy(File from, OutputStream to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                to.write(buffer, 0, n);
            }
        }
    }
}

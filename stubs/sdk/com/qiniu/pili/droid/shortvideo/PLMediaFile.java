/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.IOException;
import java.util.List;

/**
 * Reads the duration and frames of a video file. A file the platform can open is read with
 * MediaMetadataRetriever; otherwise the records written by this stand-in's recorder are read.
 */
public class PLMediaFile {
    /** Frame rate assumed where the platform cannot count frames (before Android 9). */
    private static final int ASSUMED_FPS = 30;

    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
    private boolean mRetrieverHasVideo;
    private List<FrameRecords.Frame> mFrames;

    public PLMediaFile(String path) {
        try {
            mRetriever.setDataSource(path);
            mRetrieverHasVideo = "yes".equals(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        } catch (RuntimeException e) {
            mRetrieverHasVideo = false;
        }
        if (!mRetrieverHasVideo) {
            mFrames = FrameRecords.read(path);
        }
    }

    /** Duration in ms, 0 when the file holds no video. */
    long getDurationMs() {
        if (mRetrieverHasVideo) {
            return parse(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        }
        if (mFrames.isEmpty()) {
            return 0;
        }
        FrameRecords.Frame last = mFrames.get(mFrames.size() - 1);
        return last.timestampMs + last.durationMs;
    }

    /** The number of frames; every frame this stand-in writes is a key frame. */
    public int getVideoFrameCount(boolean keyFrame) {
        if (mRetrieverHasVideo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return (int) parse(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            }
            return (int) (getDurationMs() * ASSUMED_FPS / 1000);
        }
        return mFrames.size();
    }

    /** The frame at the index, or null when there is none. */
    public PLVideoFrame getVideoFrameByIndex(int index, boolean keyFrame) {
        if (mRetrieverHasVideo) {
            int count = getVideoFrameCount(keyFrame);
            if (index < 0 || index >= count) {
                return null;
            }
            long timestampMs = getDurationMs() * index / count;
            Bitmap bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? mRetriever.getFrameAtIndex(index)
                    : mRetriever.getFrameAtTime(timestampMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            return bitmap == null ? null : new PLVideoFrame(bitmap, timestampMs);
        }
        if (index < 0 || index >= mFrames.size()) {
            return null;
        }
        return toVideoFrame(mFrames.get(index));
    }

    /** The frame shown at the time in ms (the nearest key frame when keyFrame), or null. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame) {
        if (mRetrieverHasVideo) {
            Bitmap bitmap = mRetriever.getFrameAtTime(timeMs * 1000, keyFrame
                    ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            return bitmap == null ? null : new PLVideoFrame(bitmap, timeMs);
        }
        FrameRecords.Frame shown = null;
        for (FrameRecords.Frame frame : mFrames) {
            if (shown == null || frame.timestampMs <= timeMs) {
                shown = frame;
            }
        }
        return shown == null ? null : toVideoFrame(shown);
    }

    private static PLVideoFrame toVideoFrame(FrameRecords.Frame frame) {
        return new PLVideoFrame(frame.jpeg, frame.width, frame.height, frame.timestampMs);
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Releases the platform's reader; the file can't be read after this. */
    public void release() {
        try {
            mRetriever.release();
        } catch (IOException e) {
            // Nothing is left to release.
        }
    }
}

/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** One video frame: its size, its time in the video and its picture. */
public class PLVideoFrame {
    private final int mWidth;
    private final int mHeight;
    private final long mTimestampMs;
    private Bitmap mBitmap;
    private final byte[] mJpeg;

    PLVideoFrame(Bitmap bitmap, long timestampMs) {
        mBitmap = bitmap;
        mJpeg = null;
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        mTimestampMs = timestampMs;
    }

    PLVideoFrame(byte[] jpeg, int width, int height, long timestampMs) {
        mJpeg = jpeg;
        mWidth = width;
        mHeight = height;
        mTimestampMs = timestampMs;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getTimestampMs() {
        return mTimestampMs;
    }

    public Bitmap toBitmap() {
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeByteArray(mJpeg, 0, mJpeg.length);
        }
        return mBitmap;
    }
}

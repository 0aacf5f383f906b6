/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** Receives the frame taken by {@link PLShortVideoRecorder#captureFrame}; null when it failed. */
public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}

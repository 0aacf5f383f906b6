/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** One image or clip of a composed video, with how long it shows and its transition time. */
public class PLComposeItem {
    private final String mFilePath;
    private long mDurationMs;
    private long mTransitionTimeMs;

    public PLComposeItem(String filePath) {
        mFilePath = filePath;
    }

    public PLComposeItem setDurationMs(long durationMs) {
        mDurationMs = durationMs;
        return this;
    }

    public PLComposeItem setTransitionTimeMs(long transitionTimeMs) {
        mTransitionTimeMs = transitionTimeMs;
        return this;
    }
}

/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** Beauty strengths in 0..1; the stand-in has no renderer, so they are only kept. */
public class PLFaceBeautySetting {
    private final float mWhiten;
    private final float mBeautyLevel;
    private final float mRedden;

    public PLFaceBeautySetting(float whiten, float beautyLevel, float redden) {
        mWhiten = whiten;
        mBeautyLevel = beautyLevel;
        mRedden = redden;
    }
}

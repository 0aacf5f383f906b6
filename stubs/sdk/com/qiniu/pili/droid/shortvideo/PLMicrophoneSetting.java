/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

/** Microphone input setting; the stand-in records no audio, so the value is only kept. */
public class PLMicrophoneSetting {
    private int mChannelConfig = android.media.AudioFormat.CHANNEL_IN_MONO;

    /** @param channelConfig AudioFormat.CHANNEL_IN_MONO or CHANNEL_IN_STEREO */
    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        mChannelConfig = channelConfig;
        return this;
    }
}

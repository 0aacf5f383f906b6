/*
 * Stand-in for PLDroidPlayer (com.pili.pldroid.player, Qiniu): the player is not served by any
 * Maven registry, and it decodes and renders video with native code that a host JVM cannot load.
 */
package com.pili.pldroid.player;

/** Player events such as the first rendered video frame. */
public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}

/*
 * Stand-in for PLDroidPlayer (com.pili.pldroid.player, Qiniu): the player is not served by any
 * Maven registry, and it decodes and renders video with native code that a host JVM cannot load.
 */
package com.pili.pldroid.player;

/** Reports the decoded video size. */
public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}

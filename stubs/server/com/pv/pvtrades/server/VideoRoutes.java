package com.pv.pvtrades.server;

/**
 * The calls of the video feed: playback and what a viewer does with a video.
 */
class VideoRoutes {

    static void register(StubServer server) {
    }
}

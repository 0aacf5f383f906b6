package com.pv.pvtrades.server;

/**
 * The calls of recording and publishing videos, music, and the anchor application.
 */
class PublishRoutes {

    static void register(StubServer server) {
    }
}

package com.pv.pvtrades.server;

/**
 * The calls of the live room.
 */
class LiveRoutes {

    static void register(StubServer server) {
    }
}

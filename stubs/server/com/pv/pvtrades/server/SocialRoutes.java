package com.pv.pvtrades.server;

/**
 * The calls of messages, chat, contacts, follows and the blacklist.
 */
class SocialRoutes {

    static void register(StubServer server) {
    }
}

package com.pv.pvtrades.server;

/**
 * The calls of the account area: sign-in, registration, profile and settings.
 */
class AccountRoutes {

    static void register(StubServer server) {
    }
}

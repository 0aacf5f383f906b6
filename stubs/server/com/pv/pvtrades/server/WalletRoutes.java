package com.pv.pvtrades.server;

/**
 * The calls of the wallet, payments, verification, tasks, levels and promotion.
 */
class WalletRoutes {

    static void register(StubServer server) {
    }
}

package com.pv.pvtrades.server;

/**
 * The calls of the shop: products, orders, refunds, reviews and the seller's store.
 */
class ShopRoutes {

    static void register(StubServer server) {
    }
}

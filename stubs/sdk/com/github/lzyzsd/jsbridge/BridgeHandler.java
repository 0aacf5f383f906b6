/*
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.github.lzyzsd.jsbridge;

/** Handles a message the page sent; function answers the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

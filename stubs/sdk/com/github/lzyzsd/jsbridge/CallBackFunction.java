/*
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.github.lzyzsd.jsbridge;

/** Sends a handler's answer back to the page's callback. */
public interface CallBackFunction {
    void onCallBack(String data);
}

/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate;

/**
 * Outcome of an operation that returns a value.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}

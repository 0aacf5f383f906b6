/*
 * Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk:imsdk). The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Tencent's IM
 * servers, which cannot be had here; this stand-in keeps conversations, messages and profiles
 * in-process. Like the SDK, it calls back on the main thread.
 */
package com.tencent.imsdk;

/**
 * Outcome of an operation that returns no value.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate.chat;

import java.util.List;

/**
 * One page of a paged query.
 */
public class EMPageResult<T> {

    private final List<T> data;

    EMPageResult(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}

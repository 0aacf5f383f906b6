/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Told of every message that reaches a conversation of this process. Called on the SDK's
 * background thread.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}

/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate.chat;

/**
 * A chat room kept by {@link EMChatRoomManager}. The app reads only its id and name.
 */
public class EMChatRoom {

    private final String id;
    private final String name;

    EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

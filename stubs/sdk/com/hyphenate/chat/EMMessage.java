/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * A text message. The sender is filled in when the message is sent.
 */
public class EMMessage {

    private final String to;
    private final String text;
    private volatile String from;
    private EMCallBack statusCallback;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    /**
     * A text message to a user or a room (the conversation id).
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(content, to);
    }

    /**
     * Told whether sending succeeded, on the SDK's background thread.
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    void setFrom(String from) {
        this.from = from;
    }

    EMCallBack getStatusCallback() {
        return statusCallback;
    }
}

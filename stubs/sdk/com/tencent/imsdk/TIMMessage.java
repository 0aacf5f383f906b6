/*
 * Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk:imsdk). The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Tencent's IM
 * servers, which cannot be had here; this stand-in keeps conversations, messages and profiles
 * in-process. Like the SDK, it calls back on the main thread.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message made of elements.
 */
public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;

    /**
     * Appends an element; 0 means it was added, 1 that there was none to add.
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /**
     * The conversation the message was sent in; null before it is sent.
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Whether the logged-in user wrote it: a message not yet sent is always the user's own; a sent
     * one is when its sender is the user logged in now (both may be nobody, before any login).
     */
    public boolean isSelf() {
        if (conversation == null) {
            return true;
        }
        String self = TIMManager.getInstance().getLoginUser();
        return sender == null ? self == null : sender.equals(self);
    }

    void setSender(String sender) {
        this.sender = sender;
    }

    String getSender() {
        return sender;
    }

    /** The same elements and sender, not yet in a conversation. */
    TIMMessage copy() {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.sender = sender;
        return copy;
    }
}

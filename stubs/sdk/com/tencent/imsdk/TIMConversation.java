/*
 * Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk:imsdk). The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Tencent's IM
 * servers, which cannot be had here; this stand-in keeps conversations, messages and profiles
 * in-process. Like the SDK, it calls back on the main thread.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with one peer (a user or a group); it keeps the messages sent in it.
 */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final String owner;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer, String owner) {
        this.type = type;
        this.peer = peer;
        this.owner = owner;
    }

    /** The user whose view of a one-to-one conversation this is; null for a group. */
    String getOwner() {
        return owner;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Answers, on the main thread, up to count of the stored messages, the newest first: those
     * sent before last, or the latest ones when last is null. A last that is not in this
     * conversation has nothing before it.
     */
    public void getLocalMessage(int count, TIMMessage last,
                                final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int end = last == null ? messages.size() : messages.indexOf(last);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Stores the message in this conversation as sent by the logged-in user, makes it the most
     * recent conversation, answers with the message on the main thread and then hands it to the
     * message listeners; a one-to-one message is also stored in the peer's view of the
     * conversation and handed on from there.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        msg.setConversation(this);
        msg.setSender(TIMManager.getInstance().getLoginUser());
        synchronized (messages) {
            messages.add(msg);
        }
        TIMManager.getInstance().moveToFront(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(msg);
            }
        });
        TIMManager.getInstance().deliver(msg);
        if (type == TIMConversationType.C2C && msg.getSender() != null && !msg.getSender().equals(peer)) {
            TIMConversation mirror = TIMManager.getInstance().conversationOf(peer, type, msg.getSender());
            TIMMessage copy = msg.copy();
            copy.setConversation(mirror);
            synchronized (mirror.messages) {
                mirror.messages.add(copy);
            }
            TIMManager.getInstance().moveToFront(mirror);
            TIMManager.getInstance().deliver(copy);
        }
    }
}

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the logged-in user and the conversations of this process, the most recently used first,
 * and hands every message sent in any of them to the registered message listeners.
 */
public class TIMManager {

    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final TIMManager INSTANCE = new TIMManager();

    private final LinkedHashMap<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes identifier the user of this process, in place of whoever was logged in. There is no
     * server to check the userSig against, so any non-empty one is accepted; an empty identifier
     * or userSig is an error. Answers on the main thread.
     */
    public void login(String identifier, String userSig, final TIMCallBack callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_INVALID_PARAMETERS, "invalid parameters");
                }
            });
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The logged-in user; null before the first login.
     */
    synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * The conversation with this peer, created empty on first use.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(loginUser, type, peer);
    }

    /**
     * The conversation as the user owner sees it; a one-to-one conversation is kept once for each
     * of its two users, a group conversation once for all.
     */
    synchronized TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        String key = key(owner, type, peer);
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer, type == TIMConversationType.C2C ? owner : null);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * All conversations, the most recently used first.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.getOwner() == null || conversation.getOwner().equals(loginUser)) {
                list.add(conversation);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Drops the conversation and its messages; false when there was none.
     */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(key(loginUser, type, peer)) != null;
    }

    /**
     * Adds a listener for new messages. Every client of this process shares the one server, so a
     * message sent here reaches the listeners here, its sender's included.
     */
    public synchronized void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Hands a sent message to the listeners on the main thread, in the order they were added,
     * until one of them answers true.
     */
    void deliver(final TIMMessage msg) {
        final List<TIMMessageListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(messageListeners);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> msgs = Collections.singletonList(msg);
                for (TIMMessageListener listener : listeners) {
                    if (listener.onNewMessages(msgs)) {
                        break;
                    }
                }
            }
        });
    }

    synchronized void moveToFront(TIMConversation conversation) {
        String key = key(conversation.getOwner(), conversation.getType(), conversation.getPeer());
        conversations.remove(key);
        conversations.put(key, conversation);
    }

    private static String key(String owner, TIMConversationType type, String peer) {
        return type == TIMConversationType.C2C ? owner + "/" + type + "/" + peer : type + "/" + peer;
    }
}

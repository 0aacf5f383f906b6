/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the conversations of this process in place of the chat server. A sent message is stored
 * in the conversation of its recipient id (a room's id for a room), so every screen of this
 * process that shows that conversation sees it; the listeners are told of each one.
 */
public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * The conversation with this id, created empty on first use.
     */
    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * Sends in the background. It fails when nobody is logged in; otherwise the message is stored,
     * the listeners are told, and then the message's status callback.
     */
    public void sendMessage(final EMMessage message) {
        client.runAsync(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.getStatusCallback();
                String user = client.getCurrentUser();
                if (user == null) {
                    if (callback != null) {
                        callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                    }
                    return;
                }
                message.setFrom(user);
                getConversation(message.getTo()).add(message);
                List<EMMessage> delivered = Collections.singletonList(message);
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(delivered);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}

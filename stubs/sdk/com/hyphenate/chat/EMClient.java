/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Entry point of the SDK: holds the logged-in user and the managers. Asynchronous calls run on one
 * background thread and call back from there, as the SDK does.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "EMClient-worker");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private final EMChatManager chatManager = new EMChatManager(this);
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * There is no account server here, so any user name is accepted; the user stays logged in
     * until logout or the process's end.
     */
    public void login(final String userName, final String password, final EMCallBack callback) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userName)) {
                    callback.onError(EMError.INVALID_USER_NAME, "Invalid user name");
                    return;
                }
                synchronized (EMClient.this) {
                    if (currentUser != null) {
                        callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
                        return;
                    }
                    currentUser = userName;
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Ends the logged-in user's session, so that another user may log in; the token binding is
     * kept nowhere here.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                callback.onSuccess();
            }
        });
    }

    /**
     * The logged-in user, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    void runAsync(Runnable task) {
        worker.execute(task);
    }
}

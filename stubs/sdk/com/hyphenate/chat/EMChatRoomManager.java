/*
 * Stand-in for the Easemob (Hyphenate) chat SDK, io.hyphenate:hyphenate-chat. The served AAR carries
 * Android-only native code that a host JVM cannot load, and it is a client of Easemob's chat servers,
 * which cannot be had here; this stand-in does the same work in-process.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the public chat rooms of this process, oldest first, in place of the chat server.
 * Both calls need a logged-in user and answer on the SDK's background thread.
 */
public class EMChatRoomManager {

    private final EMClient client;
    private final List<EMChatRoom> rooms = new ArrayList<>();
    private long nextId = System.currentTimeMillis();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    /**
     * Creates a public room named subject. The room keeps only its id and name, since that is all
     * that is read back; the description, welcome text, size cap and invitees have no effect here.
     */
    public void asyncCreateChatRoom(final String subject, String description, String welcomeMessage,
                                    int maxUserCount, List<String> members,
                                    final EMValueCallBack<EMChatRoom> callback) {
        client.runAsync(new Runnable() {
            @Override
            public void run() {
                if (client.getCurrentUser() == null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                    return;
                }
                EMChatRoom room;
                synchronized (rooms) {
                    room = new EMChatRoom(String.valueOf(nextId++), subject);
                    rooms.add(room);
                }
                callback.onSuccess(room);
            }
        });
    }

    /**
     * Answers page pageNum (counted from 1) of pageSize rooms; a page past the end is empty.
     */
    public void asyncFetchPublicChatRoomsFromServer(final int pageNum, final int pageSize,
                                                    final EMValueCallBack<EMPageResult<EMChatRoom>> callback) {
        client.runAsync(new Runnable() {
            @Override
            public void run() {
                if (client.getCurrentUser() == null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                    return;
                }
                List<EMChatRoom> page = new ArrayList<>();
                synchronized (rooms) {
                    int from = Math.max(0, (pageNum - 1) * pageSize);
                    int to = Math.min(rooms.size(), from + Math.max(0, pageSize));
                    for (int i = from; i < to; i++) {
                        page.add(rooms.get(i));
                    }
                }
                callback.onSuccess(new EMPageResult<>(page));
            }
        });
    }

    /**
     * The room with this id, or null when this process has none.
     */
    public EMChatRoom getChatRoom(String roomId) {
        synchronized (rooms) {
            for (EMChatRoom room : rooms) {
                if (room.getId().equals(roomId)) {
                    return room;
                }
            }
        }
        return null;
    }
}

package com.pv.pvtrades.chat.liveroom;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pv.pvtrades.chat.liveroom.common.widget.video.TCVideoView;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AudienceInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.MLVBCommonDef;
import com.pv.pvtrades.chat.liveroom.user.TCUserMgr;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One member's place in a live room. The room is a Tencent IM group conversation whose id is the
 * room id: the host creates it, viewers enter it, and room text, custom commands and the
 * enter/leave/link-mic notices travel as custom IM messages that every other member's listener
 * receives on the main thread. Each screen makes its own instance, so several members in one
 * process each hear the others but not themselves, as the IM server does not echo a message to
 * its sender.
 * Video is a plain stand-in: there is no camera, encoder or player on this host, so the room
 * only marks the views it plays or previews into as used.
 */
public class MLVBLiveRoom implements TIMMessageListener {

    private static final String TAG = "MLVBLiveRoom";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Error code of an operation that needs the member to be in a room (or out of one). */
    private static final int ERR_ROOM_STATE = -1;
    /** How long a link-mic request waits for the host's answer. */
    private static final long JOIN_ANCHOR_TIMEOUT_MS = 10000;

    /** Message kinds carried in the "type" field. */
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_CUSTOM = "custom";
    private static final String TYPE_AUDIENCE_ENTER = "audienceEnter";
    private static final String TYPE_AUDIENCE_EXIT = "audienceExit";
    private static final String TYPE_ANCHOR_ENTER = "anchorEnter";
    private static final String TYPE_ANCHOR_EXIT = "anchorExit";
    private static final String TYPE_JOIN_REQUEST = "joinRequest";
    private static final String TYPE_DESTROY = "destroy";

    /**
     * The app's room commands (see TCAudienceActivity) that carry more than themselves: a gift
     * sent during a PK moves the PK totals, and a red packet is posted to the room.
     */
    private static final String CMD_GIFT = "6";
    private static final String CMD_PACKET = "7";
    private static final String CMD_PK_START = "8";
    private static final String CMD_PK_END = "9";

    /** Custom fields of each room (room id to field to value), as the room server keeps them. */
    private static final Map<String, Map<String, Object>> ROOM_FIELDS = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Token of the pending link-mic timeouts, so leaving the room can drop them. */
    private final Object joinAnchorToken = new Object();
    private final Gson gson = new Gson();
    /** Messages this member sent and has not yet seen come back from the IM listener. */
    private final Set<TIMMessage> sentMessages = Collections.newSetFromMap(new IdentityHashMap<TIMMessage, Boolean>());
    private final String selfUserID;
    private String selfUserName = "";
    private String selfUserAvatar = "";
    private IMLVBLiveRoomListener listener;
    /** The room this member is in; null while in none. */
    private String roomID;
    /** True when this member created the room, so leaving closes it. */
    private boolean isCreator;
    private TCVideoView playView;
    private TCVideoView previewView;
    /** The background music track playing in the mix; null while none plays. */
    private String bgmPath;
    /** True from a PK's start command to its end command in this member's room. */
    private boolean inPk;

    /**
     * A member for the logged-in user (TCUserMgr's user id).
     */
    public MLVBLiveRoom() {
        selfUserID = TCUserMgr.getInstance().getUserId();
    }

    /**
     * Name and avatar that go with every message this member sends.
     */
    public void setSelfProfile(String userName, String userAvatar) {
        selfUserName = userName;
        selfUserAvatar = userAvatar;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the local camera in the view. The camera is a plain stand-in, so the view is only
     * marked as used by this member.
     */
    public void startLocalPreview(TCVideoView view) {
        previewView = view;
        view.userID = selfUserID;
        view.setUsed(true);
    }

    public void stopLocalPreview() {
        if (previewView != null) {
            previewView.setUsed(false);
            previewView = null;
        }
    }

    /**
     * Opens the room with the given id (the id the server gave the host's room) and joins it as
     * its host.
     */
    public void createRoom(final String roomID, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (this.roomID != null) {
            postError(callback, "already in room " + this.roomID);
            return;
        }
        join(roomID, true);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(roomID);
            }
        });
    }

    /**
     * Joins the room as a viewer, tells the other members, and plays the room's stream into the
     * view (a plain stand-in: the view, if any, is only marked as used).
     */
    public void enterRoom(String roomID, TCVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (this.roomID != null) {
            postError(callback, "already in room " + this.roomID);
            return;
        }
        join(roomID, false);
        playView = view;
        if (playView != null) {
            playView.setUsed(true);
        }
        send(TYPE_AUDIENCE_ENTER, null, null, forward(callback));
    }

    /**
     * Leaves the room: the host's leaving closes it for everyone (onRoomDestroy), a viewer's
     * leaving is announced (onAudienceExit). Stops playback and preview. Nothing happens when not
     * in a room.
     */
    public void exitRoom() {
        if (roomID == null) {
            return;
        }
        send(isCreator ? TYPE_DESTROY : TYPE_AUDIENCE_EXIT, null, null, null);
        mainHandler.removeCallbacksAndMessages(joinAnchorToken);
        TIMManager.getInstance().removeMessageListener(this);
        if (isCreator) {
            synchronized (ROOM_FIELDS) {
                ROOM_FIELDS.remove(roomID);
            }
        }
        if (playView != null) {
            playView.setUsed(false);
            playView = null;
        }
        stopLocalPreview();
        stopBGM();
        sentMessages.clear();
        roomID = null;
        isCreator = false;
        inPk = false;
    }

    /**
     * The camera is a plain stand-in, so there is no other camera to switch to.
     */
    public void switchCamera() {
    }

    /**
     * The picture a muted camera would publish; the camera push is a plain stand-in and publishes
     * nothing.
     */
    public void setCameraMuteImage(Bitmap bitmap) {
    }

    /**
     * Microphone level in the background-music mix; the audio push is a plain stand-in and mixes
     * nothing.
     */
    public void setMicVolumeOnMixing(int volume) {
    }

    /**
     * Background-music level in the mix; the audio push is a plain stand-in and mixes nothing.
     */
    public void setBGMVolume(int volume) {
    }

    /**
     * Plays the audio file as background music in the mix, in place of any track playing. The
     * audio push is a plain stand-in, so the track is only marked as playing.
     */
    public void playBGM(String path) {
        bgmPath = path;
    }

    public void stopBGM() {
        bgmPath = null;
    }

    /** The track playing as background music, or null. */
    public String getBGMPath() {
        return bgmPath;
    }

    /**
     * Asks the host to let this viewer join the mic. The host's listener gets onRequestJoinAnchor;
     * nothing in the app answers such a request, so it ends in onTimeOut after 10 seconds.
     */
    public void requestJoinAnchor(String reason, final IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        send(TYPE_JOIN_REQUEST, null, reason, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                if (roomID == null) {
                    return;
                }
                mainHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimeOut();
                    }
                }, joinAnchorToken, SystemClock.uptimeMillis() + JOIN_ANCHOR_TIMEOUT_MS);
            }
        });
    }

    /**
     * Starts publishing as a linked member; the other members get onAnchorEnter.
     */
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        send(TYPE_ANCHOR_ENTER, null, null, forward(callback));
    }

    /**
     * Stops publishing as a linked member; the other members get onAnchorExit.
     */
    public void quitJoinAnchor(final IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        send(TYPE_ANCHOR_EXIT, null, null, forward(callback));
    }

    /**
     * Stops playing a linked member's stream. This room plays no member's stream but the room's
     * own (enterRoom), so there is nothing to stop.
     */
    public void stopRemoteView(AnchorInfo anchorInfo) {
    }

    /**
     * Changes one custom field of the current room; INC adds the number in value to the field.
     * The callback may be null.
     */
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value,
                              final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        if (roomID == null) {
            if (callback != null) {
                postError(callback, "not in a room");
            }
            return;
        }
        synchronized (ROOM_FIELDS) {
            Map<String, Object> fields = ROOM_FIELDS.get(roomID);
            if (fields == null) {
                fields = new HashMap<>();
                ROOM_FIELDS.put(roomID, fields);
            }
            if (op == MLVBCommonDef.CustomFieldOp.INC) {
                Object old = fields.get(key);
                int base = old instanceof Number ? ((Number) old).intValue() : 0;
                fields.put(key, base + ((Number) value).intValue());
            }
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * Sends a chat line to the room; the other members get onRecvRoomTextMsg.
     */
    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        send(TYPE_TEXT, null, message, forward(callback));
    }

    /**
     * Sends a command with its body to the room; the other members get onRecvRoomCustomMsg. What
     * the command carries (roomEvent) reaches every member, this one too.
     */
    public void sendRoomCustomMsg(final String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        send(TYPE_CUSTOM, cmd, message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                callback.onSuccess();
                roomEvent(cmd);
            }
        });
    }

    /**
     * Takes the messages of this member's room that other members sent and hands each to the
     * listener by its kind. Never keeps messages from the other listeners.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            if (roomID == null || conversation.getType() != TIMConversationType.Group
                    || !roomID.equals(conversation.getPeer())) {
                continue;
            }
            if (sentMessages.remove(msg)) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMCustomElem) {
                    dispatch(((TIMCustomElem) elem).getData());
                }
            }
        }
        return false;
    }

    private void dispatch(byte[] data) {
        RoomMessage m;
        try {
            m = gson.fromJson(new String(data, UTF8), RoomMessage.class);
        } catch (JsonSyntaxException e) {
            Log.w(TAG, "not a room message: " + e);
            return;
        }
        if (m == null || m.type == null || listener == null) {
            return;
        }
        switch (m.type) {
            case TYPE_TEXT:
                listener.onRecvRoomTextMsg(roomID, m.userID, m.userName, m.userAvatar, m.msg);
                break;
            case TYPE_CUSTOM:
                listener.onRecvRoomCustomMsg(roomID, m.userID, m.userName, m.userAvatar, m.cmd, m.msg);
                roomEvent(m.cmd);
                break;
            case TYPE_AUDIENCE_ENTER:
                listener.onAudienceEnter(new AudienceInfo(m.userID, m.userName, m.userAvatar));
                break;
            case TYPE_AUDIENCE_EXIT:
                listener.onAudienceExit(new AudienceInfo(m.userID, m.userName, m.userAvatar));
                break;
            case TYPE_ANCHOR_ENTER:
                listener.onAnchorEnter(new AnchorInfo(m.userID));
                break;
            case TYPE_ANCHOR_EXIT:
                listener.onAnchorExit(new AnchorInfo(m.userID));
                break;
            case TYPE_JOIN_REQUEST:
                listener.onRequestJoinAnchor(new AnchorInfo(m.userID), m.msg);
                break;
            case TYPE_DESTROY:
                listener.onRoomDestroy(roomID);
                break;
            default:
                Log.w(TAG, "unknown room message type: " + m.type);
                break;
        }
    }

    /**
     * Follows the room's PK from its start and end commands, and hands a gift during a PK to
     * onRoomPk and a posted red packet to onRoomPacket.
     */
    private void roomEvent(String cmd) {
        if (CMD_PK_START.equals(cmd)) {
            inPk = true;
        } else if (CMD_PK_END.equals(cmd)) {
            inPk = false;
        } else if (listener == null) {
            return;
        } else if (CMD_GIFT.equals(cmd) && inPk) {
            listener.onRoomPk();
        } else if (CMD_PACKET.equals(cmd)) {
            listener.onRoomPacket();
        }
    }

    private void join(String roomID, boolean creator) {
        this.roomID = roomID;
        this.isCreator = creator;
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Sends one room message with this member's id, name and avatar. Out of a room the callback
     * gets ERR_ROOM_STATE; the callback may be null.
     */
    private void send(String type, String cmd, String text, final TIMValueCallBack<TIMMessage> callback) {
        if (roomID == null) {
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ERR_ROOM_STATE, "not in a room");
                    }
                });
            }
            return;
        }
        RoomMessage m = new RoomMessage();
        m.type = type;
        m.userID = selfUserID;
        m.userName = selfUserName;
        m.userAvatar = selfUserAvatar;
        m.cmd = cmd;
        m.msg = text;
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(gson.toJson(m).getBytes(UTF8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        sentMessages.add(message);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, roomID)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        if (callback != null) callback.onSuccess(msg);
                    }
                });
    }

    private void postError(final IMLVBLiveRoomListener.ErrorCallback callback, final String info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERR_ROOM_STATE, info);
            }
        });
    }

    /** Hands a sent message's result on to a callback whose success carries no value. */
    private static TIMValueCallBack<TIMMessage> forward(final IMLVBLiveRoomListener.ResultCallback callback) {
        return new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                callback.onSuccess();
            }
        };
    }

    /**
     * The JSON body of every room message.
     */
    private static class RoomMessage {
        String type;
        String userID;
        String userName;
        String userAvatar;
        String cmd;
        String msg;
    }
}

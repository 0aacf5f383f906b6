package com.pv.pvtrades.chat.liveroom;

import android.os.Bundle;

import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AudienceInfo;

/**
 * Events of the live room that MLVBLiveRoom hands to its listener, on the main thread, and the
 * callbacks of its operations.
 */
public interface IMLVBLiveRoomListener {

    /** A member of the room started publishing (a viewer joined the host on the mic). */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /** A member of the room stopped publishing. */
    void onAnchorExit(AnchorInfo anchorInfo);

    /** A viewer asks the host to join the mic, with a reason. */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /** The host removed this member from the mic. */
    void onKickoutJoinAnchor();

    /** A red packet was posted to the room. */
    void onRoomPacket();

    /** A gift during a PK changed the room's PK totals. */
    void onRoomPk();

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /** The host closed the room. */
    void onRoomDestroy(String roomID);

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /** The other host ended a PK with this room. */
    void onQuitRoomPK(AnchorInfo anchorInfo);

    /** Another host asks this room for a PK. */
    void onRequestRoomPK(AnchorInfo anchorInfo);

    /** What every callback below takes on failure. */
    interface ErrorCallback {
        void onError(int errCode, String errInfo);
    }

    /** A callback whose success carries no value. */
    interface ResultCallback extends ErrorCallback {
        void onSuccess();
    }

    interface CreateRoomCallback extends ErrorCallback {
        void onSuccess(String roomID);
    }

    interface EnterRoomCallback extends ResultCallback {
    }

    interface RequestJoinAnchorCallback extends ErrorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();
    }

    interface JoinAnchorCallback extends ResultCallback {
    }

    interface QuitAnchorCallback extends ResultCallback {
    }

    interface SendRoomTextMsgCallback extends ResultCallback {
    }

    interface SendRoomCustomMsgCallback extends ResultCallback {
    }

    interface SetCustomInfoCallback extends ResultCallback {
    }
}

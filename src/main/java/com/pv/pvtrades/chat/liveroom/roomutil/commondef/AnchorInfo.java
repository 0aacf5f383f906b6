package com.pv.pvtrades.chat.liveroom.roomutil.commondef;

/**
 * A member of a live room who publishes a stream: the host or a viewer linked to the host.
 */
public class AnchorInfo {

    public String userID;

    public AnchorInfo(String userID) {
        this.userID = userID;
    }
}

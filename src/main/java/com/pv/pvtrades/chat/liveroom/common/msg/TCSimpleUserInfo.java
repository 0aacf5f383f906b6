package com.pv.pvtrades.chat.liveroom.common.msg;

/**
 * The sender of a room message: id, nickname and avatar URL.
 */
public class TCSimpleUserInfo {

    public final String userid;
    public final String nickname;
    public final String avatar;

    public TCSimpleUserInfo(String userid, String nickname, String avatar) {
        this.userid = userid;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}

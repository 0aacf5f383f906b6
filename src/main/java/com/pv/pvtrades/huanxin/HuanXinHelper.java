package com.pv.pvtrades.huanxin;

import com.hyphenate.chat.EMChatRoomManager;
import com.hyphenate.chat.EMClient;

/**
 * The app's access to the Easemob chat SDK, for the public chat rooms.
 */
public class HuanXinHelper {

    private static final HuanXinHelper INSTANCE = new HuanXinHelper();

    public static HuanXinHelper getInstance() {
        return INSTANCE;
    }

    public EMChatRoomManager getChatroomManager() {
        return EMClient.getInstance().chatroomManager();
    }
}

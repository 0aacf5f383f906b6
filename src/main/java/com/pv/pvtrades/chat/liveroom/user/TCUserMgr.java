package com.pv.pvtrades.chat.liveroom.user;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.utils.GeneralUtil;

/**
 * The logged-in member as the live room knows them, read from the app's stored login (AppModel).
 */
public class TCUserMgr {

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    /** The member id. */
    public String getUserId() {
        return BaseApp.getModel().getIds();
    }

    public String getNickname() {
        return BaseApp.getModel().getUsername();
    }

    /** Full URL of the member's head picture. */
    public String getAvatar() {
        return GeneralUtil.getImagePath(BaseApp.getModel().getImagePath());
    }

    /**
     * Picture for the member's live cover. The member has no cover of their own in the stored
     * login, so it is the head picture.
     */
    public String getCoverPic() {
        return getAvatar();
    }
}

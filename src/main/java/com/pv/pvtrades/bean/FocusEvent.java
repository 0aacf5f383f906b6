package com.pv.pvtrades.bean;

/**
 * EventBus event about a follow change. Flag "toHome" means the member memberId was unfollowed, so
 * the video lists mark that member's rows as not followed.
 */
public class FocusEvent {
    private String flag;
    private String memberId;

    public FocusEvent(String flag, String memberId) {
        this.flag = flag;
        this.memberId = memberId;
    }

    public String getFlag() {
        return flag;
    }

    public String getMemberId() {
        return memberId;
    }
}

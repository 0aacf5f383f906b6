package com.pv.pvtrades.chat.liveroom.common.msg;

/**
 * One line of the live room's chat list: who said it and what, and its kind (0 chat, 1 notice,
 * 2 leave notice).
 */
public class TCChatEntity {

    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/**
 * One row of the conversation list: the peer or group id, its title, whether it is a group chat
 * and whether it is pinned.
 */
public class ConversationInfo {

    private final String id;
    private final String title;
    private final boolean group;
    private final boolean top;

    public ConversationInfo(String id, String title, boolean group, boolean top) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.top = top;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }
}

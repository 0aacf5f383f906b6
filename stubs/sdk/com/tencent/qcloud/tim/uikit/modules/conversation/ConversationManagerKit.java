/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the conversation list from the IM SDK's conversations and keeps which ones are pinned
 * (for as long as the process lives, like the conversations themselves).
 */
public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Set<String> topIds = new HashSet<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Answers a List of ConversationInfo: the pinned conversations first, each part most recent
     * first. The title is the peer or group id.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        List<ConversationInfo> list = new ArrayList<>();
        List<ConversationInfo> unpinned = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            String id = conversation.getPeer();
            boolean top = isTopConversation(id);
            ConversationInfo info = new ConversationInfo(id, id,
                    conversation.getType() == TIMConversationType.Group, top);
            (top ? list : unpinned).add(info);
        }
        list.addAll(unpinned);
        callBack.onSuccess(list);
    }

    public synchronized boolean isTopConversation(String id) {
        return topIds.contains(id);
    }

    public synchronized void setConversationTop(String id, boolean top) {
        if (top) {
            topIds.add(id);
        } else {
            topIds.remove(id);
        }
    }
}

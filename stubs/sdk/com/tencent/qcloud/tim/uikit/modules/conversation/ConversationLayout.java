/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * The conversation screen part: holds the {@link ConversationListLayout} and fills it from
 * {@link ConversationManagerKit}; pinning and deleting act on the IM conversations and reload.
 */
public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the conversations into the list.
     */
    public void initDefault() {
        onRefresh();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /**
     * Reloads the conversations, so the list shows the ones started since.
     */
    public void onRefresh() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                conversationList.setDataSource((List<ConversationInfo>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Pins the conversation, or unpins it when it is pinned.
     */
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(conversation.getId(), !conversation.isTop());
        onRefresh();
    }

    /**
     * Deletes the conversation and its messages.
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        TIMManager.getInstance().deleteConversation(
                conversation.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C,
                conversation.getId());
        onRefresh();
    }
}

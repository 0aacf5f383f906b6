package com.pv.pvtrades.helper;

import android.support.v7.widget.DividerItemDecoration;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Look of the message tab's conversation list.
 */
public class ConversationLayoutHelper {

    /**
     * Separates the conversations with divider lines.
     */
    public static void customizeConversation(ConversationLayout layout) {
        layout.getConversationList().addItemDecoration(
                new DividerItemDecoration(layout.getContext(), DividerItemDecoration.VERTICAL));
    }
}

/*
 * Hosts a chat screen. The static starter puts a conversation id and a chat type into the
 * launching intent. On init the activity reads them back and passes them to a new ChatFragment
 * placed in the layout's frame. initIntent has to run before initChatFragment, because the
 * fragment's arguments are built from the fields it fills.
 */
package com.pv.pvtrades.huanxin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseV2Activity;
import com.pv.pvtrades.huanxin.fragment.ChatFragment;

public class ChatHuanXinActivity extends BaseV2Activity {

    /**
     * The extra keys here must match the ones initIntent reads back.
     */
    public static void actionStart(Context context, String conversationID, int chatType) {
        Intent intent = new Intent(context, ChatHuanXinActivity.class);
        intent.putExtra("conversationId", conversationID);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    private String conversationId;
    private int chatType;
    // 用于消息跳转定位的id
    private String historyMsgId;

    private ChatFragment fragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        initIntent(getIntent());
        initChatFragment();
    }

    /**
     * If the intent has no chatType extra, chatType falls back to 1.
     */
    private void initIntent(Intent intent) {
        // 用于区别和哪个用户聊天，可能是群聊也可能是单聊
        conversationId = intent.getStringExtra("conversationId");
        // 用于区分单聊还是群聊
        chatType = intent.getIntExtra("chatType", 1);
        historyMsgId = intent.getStringExtra("history_msg_id");

    }

    private void initChatFragment() {
        fragment = new ChatFragment();
        Bundle args = new Bundle();
        // The conversation id reaches the fragment under the key userId, not conversationId.
        args.putString("userId", conversationId);
        args.putInt("chatType", chatType);
        fragment.setArguments(args);
        // replace swaps out any fragment already in the frame and tags the new one as chat.
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_huanxin_framelayout, fragment, "chat").commit();
    }

    @Override
    protected int provideContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_chat_huanxin;
    }
}

/*
 * Lists chat rooms from the chat SDK, binding each room's name into the single text view of the
 * item_chat_room row layout.
 */
package com.pv.pvtrades.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMChatRoom;
import com.pv.pvtrades.R;

import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter<EMChatRoom, BaseViewHolder> {

    public ChatRoomAdapter(List<EMChatRoom> list) {
        super(R.layout.item_chat_room, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMChatRoom item) {
        helper.setText(R.id.item_chat_room_name, item.getName());
    }
}

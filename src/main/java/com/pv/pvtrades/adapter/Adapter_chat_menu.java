/*
 * Adapter for the bottom action buttons: each ChatMenu item fills an item_chat_menu row with its
 * icon resource and its name.
 */
package com.pv.pvtrades.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ChatMenu;

/**
 * 底部操作按钮
 */

public class Adapter_chat_menu extends BaseQuickAdapter<ChatMenu, BaseViewHolder> {
    /**
     * No list is passed in, so items arrive later through the base adapter's data methods.
     */
    public Adapter_chat_menu() {
        super(R.layout.item_chat_menu);
    }
    @Override
    protected void convert(BaseViewHolder helper, ChatMenu item) {
        helper.setImageResource(R.id.icon_iv,item.getIcon());
        helper.setText(R.id.name_tv,item.getName());
    }
}

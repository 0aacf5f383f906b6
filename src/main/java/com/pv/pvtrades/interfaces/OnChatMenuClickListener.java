/*
 * Reports a click on a chat menu item, with its view and position.
 */
package com.pv.pvtrades.interfaces;

import android.view.View;

import com.pv.pvtrades.bean.ChatMenu;

public interface OnChatMenuClickListener {
    void onClick(View view, ChatMenu chatMenu, int pos);
}

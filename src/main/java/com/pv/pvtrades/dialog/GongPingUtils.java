/*
 * Builds a new RecyclerView grid and wraps it in a focusable PopupWindow on each call, so nothing
 * is kept between calls. The menus list goes straight into the adapter. The item-click listener
 * closes over the popup, so a tap can dismiss the menu before the caller's listener runs.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.adapter.Adapter_chat_menu;
import com.pv.pvtrades.bean.ChatMenu;
import com.pv.pvtrades.interfaces.OnChatMenuClickListener;

import java.util.List;

/**
 * Long-press menu of the public chat: a popup beside the pressed message with the given menu
 * entries in a grid of spanCount columns. A tap closes it and reports the entry.
 */
public class GongPingUtils {

    public static void showChatMenu(Context context, View anchor, int spanCount, List<ChatMenu> menus,
                                    final OnChatMenuClickListener listener) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        // The grid is opaque dark grey (alpha ff) because the popup's own background is fully
        // transparent.
        recyclerView.setBackgroundColor(0xff333333);
        Adapter_chat_menu adapter = new Adapter_chat_menu();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(menus);
        // The popup wraps the grid at its content size, and the final true makes it focusable, so
        // it takes focus while it is open.
        final PopupWindow popup = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside-touch dismissal needs a background drawable on older Android versions; colour 0
        // keeps that background fully transparent.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu is dismissed before the callback, so a listener that opens another
                // dialog or screen does not leave the menu on top.
                popup.dismiss();
                if (listener != null) {
                    // The entry is read from the adapter's data at the tapped position, which is
                    // the menus list passed in.
                    listener.onClick(view, (ChatMenu) adapter.getData().get(position), position);
                }
            }
        });
        // Places the popup just below the anchor's bottom-left corner.
        popup.showAsDropDown(anchor);
    }
}

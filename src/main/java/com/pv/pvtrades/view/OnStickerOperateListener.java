/*
 * Listener with three no-argument callbacks for selecting, editing and deleting a sticker.
 */
package com.pv.pvtrades.view;

public  interface OnStickerOperateListener {
    void onStickerSelected();

    // 编辑
    void onEditClicked();

    void onDeleteClicked();
}

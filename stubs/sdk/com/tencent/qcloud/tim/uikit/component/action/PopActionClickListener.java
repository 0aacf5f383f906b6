/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Told when a pop-up menu action is chosen, with the position and the item it was opened for.
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}

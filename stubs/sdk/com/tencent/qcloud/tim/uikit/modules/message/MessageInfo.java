/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

/**
 * A chat message as the UI sees it: the IM message plus how it is shown (type, preview size and
 * a summary text).
 */
public class MessageInfo {

    private TIMMessage timMessage;
    private int msgType;
    private int imgWidth;
    private int imgHeight;
    private String extra;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

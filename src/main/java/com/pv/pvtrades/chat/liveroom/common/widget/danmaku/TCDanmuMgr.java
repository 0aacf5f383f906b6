package com.pv.pvtrades.chat.liveroom.common.widget.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * Puts live-room danmaku on a DanmakuFlameMaster view: each message scrolls from right to left as
 * "nickname: text", and the view pauses and resumes with the screen.
 */
public class TCDanmuMgr {

    private static final int TEXT_SIZE_SP = 16;

    private final DanmakuContext mDanmakuContext = DanmakuContext.create();
    private final float mTextSize;
    private IDanmakuView mDanmakuView;

    public TCDanmuMgr(Context context) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    /**
     * Shows the message at once. The avatar is not drawn; the nickname names the sender.
     */
    public void addDanmu(String avatar, String nickname, String text) {
        if (mDanmakuView == null) {
            return;
        }
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = nickname + ": " + text;
        danmaku.textSize = mTextSize;
        danmaku.textColor = Color.WHITE;
        danmaku.time = mDanmakuView.getCurrentTime();
        mDanmakuView.addDanmaku(danmaku);
    }

    public void resume() {
        if (mDanmakuView != null) {
            mDanmakuView.resume();
        }
    }

    public void pause() {
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}

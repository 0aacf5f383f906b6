/*
 * Hands strings broadcast by WebClient to one registered listener. onReceive accepts only this
 * action, reads the "data" string extra and passes it on. Any exception raised while handling is
 * swallowed.
 */
package com.pv.pvtrades.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.zyd.receiver.main";

    public static final String KEY_RECEIVED_DATA = "data";

    private OnMsgListener onMsgListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
                String data = intent.getStringExtra(KEY_RECEIVED_DATA);
                // With no listener set, the broadcast is dropped. A later setOnMsgListener call
                // replaces the earlier listener.
                if (onMsgListener != null) {
                    onMsgListener.onMsgListener(data);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setOnMsgListener(OnMsgListener onMsgListener) {
        this.onMsgListener = onMsgListener;
    }

    public interface OnMsgListener {
        void onMsgListener(String s);
    }
}

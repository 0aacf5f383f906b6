/*
 * Receives control broadcasts meant for MyService. onReceive accepts only the service action,
 * reads the "data" string extra and passes it to the listener that MyService sets. An exception
 * while handling is logged rather than rethrown, so a bad command stops at this receiver.
 */
package com.pv.pvtrades.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_SERVICE = "com.zyd.receiver.service";

    public static final String KEY_RECEIVED_DATA = "data";

    /**
     * This is typed with MainReceiver's interface, so one listener shape serves both receivers.
     */
    private MainReceiver.OnMsgListener onMsgListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (ACTION_RECEIVE_SERVICE.equals(intent.getAction())) {
                String data = intent.getStringExtra(KEY_RECEIVED_DATA);

                if (onMsgListener != null) {
                    onMsgListener.onMsgListener(data);
                }
            }
        } catch (Exception e) {
            Log.e("ServiceReceiver", "Failed to handle received message", e);
        }

    }

    public void setOnMsgListener(MainReceiver.OnMsgListener onMsgListener) {
        this.onMsgListener = onMsgListener;
    }

    public interface OnMsgListener {
        void onMsgListener(String s);
    }
}

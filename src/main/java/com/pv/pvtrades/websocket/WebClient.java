/*
 * Wraps a java_websocket client that speaks the standard WebSocket protocol. Opening, closing and
 * errors each show a short toast. Every non-empty text message from the server is rebroadcast
 * inside this app under MainReceiver's action and data key. initWebSocket is a separate static
 * entry point: on a new thread it builds a client for the address plus a device number, closes any
 * client it made before, and waits there for the connection attempt to finish.
 */
package com.pv.pvtrades.websocket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.utils.ResUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * client设备WebSocket连接
 */

public class WebClient extends WebSocketClient {

    private Context mContext;

    /**
     * This holds only the client made by initWebSocket. MyService keeps its own client.
     */
    private static WebClient mWebClient;

    private void showLog(String log) {
        Log.d("WebClient---->", log);
    }

    /**
     * 构造方法，使用Draft_6455协议规范版本
     *
     * @param serverUri 服务地址
     * @param context   上下文
     */
    public WebClient(URI serverUri, Context context) {
        super(serverUri, new Draft_6455());
        this.mContext = context;
    }


    /**
     * 握手后WebSocket已通知调用此方法。
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {

        ToastUtil.toastShortMessage(ResUtils.getString(R.string.chat_ggljchenggong));

    }

    /**
     * 接收到服务端数据
     *
     * @param message 服务端数据
     */
    @Override
    public void onMessage(String message) {
        // 发送广播，向MainReceiver传输数据
        sendMessageBroadcast(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        ToastUtil.toastShortMessage(ResUtils.getString(R.string.chat_ggljduankai));

    }

    @Override
    public void onError(Exception e) {
        ToastUtil.toastShortMessage(ResUtils.getString(R.string.chat_ggljshibai));

    }

    /**
     * 建立WebSocket连接
     *
     * @param context 上下文
     * @param vmc_no  设备唯一编号（客户端编号）
     */
    public static void initWebSocket(final Context context, final String vmc_no) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URI uri;
                try {
                    // The device number is appended with no separator, so an address ending "/ws/"
                    // plus "A01" becomes ".../ws/A01".
                    uri = new URI(BaseApp.getModel().getWebsocketAddress() + vmc_no);
                    if (mWebClient != null) {
                        // The earlier client is closed before it is replaced, so two connections
                        // made here don't stay open together.
                        mWebClient.close();
                    }
                    mWebClient = new WebClient(uri, context);
                    try {
                        // connectBlocking waits on this background thread, not the caller's, until
                        // the connection opens or fails.
                        mWebClient.connectBlocking();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 发送广播，向MainReceiver传输数据
     *
     * @param message 数据
     */
    private void sendMessageBroadcast(final String message) {

        // Empty messages are not forwarded. The isEmpty call needs message to be non-null.
        if (!message.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction(MainReceiver.ACTION_RECEIVE_MESSAGE);
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(mContext.getPackageName());
            intent.putExtra(MainReceiver.KEY_RECEIVED_DATA, message);
            mContext.sendBroadcast(intent);
        }
    }


}

/*
 * Runs the WebSocket connection inside an Android service, driven by broadcasts. onCreate
 * registers a ServiceReceiver whose listener parses each payload into a FlagMsg and acts on its
 * flag: 1 opens the socket and starts the heartbeat, 2 closes the socket and drops it, 3 sends
 * msg.data. The client sits in a static field shared by initSocketClient, the heartbeat and
 * onDestroy. The heartbeat reruns itself on the service's Handler while a client exists and
 * reconnects the client whenever it is closed.
 */
package com.pv.pvtrades.websocket;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.websocket.entity.FlagMsg;

import java.net.URI;
import java.net.URISyntaxException;

public class MyService extends Service {

    private Handler mHandler = new Handler();

    /**
     * 15 * 1000 ms gives 15 s between heartbeat checks. It is also the delay before the first
     * check after flag 1.
     */
    private static final long HEART_BEAT_RATE = 15 * 1000;

    private static WebClient mWebClient;

    private ServiceReceiver serviceReceiver;

    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            // Once the client is nulled by flag 2 or onDestroy, this run posts nothing more, so
            // the loop ends until the next flag 1 starts it.
            if (mWebClient != null) {
                if (mWebClient.isClosed()) {
                    try {
                        mWebClient.reconnect();
                    } catch (Exception e) {
                    }
                }
                //每隔一定的时间，对长连接进行一次心跳检测
                mHandler.postDelayed(this, HEART_BEAT_RATE);
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        OkLogger.i("-------------------服务开启");
        serviceReceiver = new ServiceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority only changes delivery order for ordered broadcasts.
        intentFilter.setPriority(1000);
        intentFilter.addAction(ServiceReceiver.ACTION_RECEIVE_SERVICE);
        // Only this app's own orders reach the socket: other apps can't open, close or send on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(serviceReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(serviceReceiver, intentFilter);
        }
        // Although it is typed as MainReceiver.OnMsgListener, this listener receives the service's
        // commands, not server messages.
        serviceReceiver.setOnMsgListener(new MainReceiver.OnMsgListener() {
            @Override
            public void onMsgListener(String data) {
                try {
                    OkLogger.i("-------------------MyService获取到："+data);
                    // An unparsable payload throws here. The catch below swallows it, so that
                    // command is ignored.
                    FlagMsg msg = JSON.parseObject(data, FlagMsg.class);
                    // Any flag other than 1, 2 or 3 falls through and does nothing.
                    switch (msg.flag) {
                        case 1: //开启
                            initSocketClient();
                            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
                            break;
                        case 2: //关闭
                            if (mWebClient != null) {
                                if (mWebClient.isOpen()) {
                                    mWebClient.close();
                                }
                                // Nulling the client stops the next heartbeat. It also lets a
                                // later flag 1 build a fresh client from the address current at
                                // that time.
                                mWebClient = null;
                            }
                            break;
                        case 3: //发送
                            // Messages sent while disconnected are dropped, not queued.
                            if (mWebClient != null && mWebClient.isOpen()) {
                                OkLogger.i("-------------------MyService发送："+data);
                                mWebClient.send(msg.data);
                            }
                            break;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void initSocketClient() {
        //建立WebSocket连接
        URI uri;
        try {
            OkLogger.e("--------------------ws地址："+BaseApp.getModel().getWebsocketAddress());
            // An existing client is reused, so it keeps the address read when it was first built.
            if (mWebClient == null) {
                uri = new URI(BaseApp.getModel().getWebsocketAddress());
                mWebClient = new WebClient(uri, getApplicationContext());
            }
            // Connects on the client's own thread, so the main thread is not held up.
            mWebClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver and the heartbeat are stopped before the close, so neither can reach the
        // client after it is closed.
        unregisterReceiver(serviceReceiver);
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mWebClient != null) {
            mWebClient.close();
            mWebClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
}

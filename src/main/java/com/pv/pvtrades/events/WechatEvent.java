package com.pv.pvtrades.events;

import com.lzy.okgo.model.Response;

/**
 * EventBus event carrying the WeChat user-info reply (JSON with nickname, headimgurl, openid) to
 * the WeChat binding screens.
 */
public class WechatEvent {
    private Response<String> message;

    public WechatEvent(Response<String> message) {
        this.message = message;
    }

    public Response<String> getMessage() {
        return message;
    }
}

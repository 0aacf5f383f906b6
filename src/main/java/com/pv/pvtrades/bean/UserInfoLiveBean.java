/*
 * Wraps a response with an int code, a message and a MyBean in data, of which the sample fills
 * only a few fields.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 内容：直播时，获取粉丝和用户信息
 */

public class UserInfoLiveBean    implements Serializable{

    /**
     * msg : 操作成功
     * code : 401
     * data : {"image_head":"","fensi":1,"memberId":"40","nickName":"","reason":"","is_focus":1}
     */

    public int code;
    public String message;
    public MyBean data;
}

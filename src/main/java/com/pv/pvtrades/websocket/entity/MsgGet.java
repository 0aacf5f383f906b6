package com.pv.pvtrades.websocket.entity;

/**
 * A group-chat message as the socket carries it. type 1 is text and type 2 an image, whose
 * address is in message.
 */
public class MsgGet {
    public String id;
    public String uid;
    public String nickName;
    public int type;
    public String message;
    public String image_head;
}

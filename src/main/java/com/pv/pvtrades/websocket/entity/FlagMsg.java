package com.pv.pvtrades.websocket.entity;

/**
 * Order for MyService, sent as JSON in the "data" extra of the com.zyd.receiver.service
 * broadcast: flag 1 opens the socket, 2 closes it, 3 sends data over it.
 */
public class FlagMsg {
    public int flag;
    public String data;
}

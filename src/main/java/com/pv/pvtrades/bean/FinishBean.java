package com.pv.pvtrades.bean;

/**
 * EventBus event telling open screens to close; TeenagerOpenActivity finishes on "finish".
 */
public class FinishBean {
    private String msg;

    public FinishBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

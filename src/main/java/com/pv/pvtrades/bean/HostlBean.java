package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * Reply of Room/applyPay: need_online_pay 1 means an online payment is still due, with alipay the
 * Alipay order string; any other value means the fee is settled.
 */
public class HostlBean implements Serializable {
    private int need_online_pay;
    private String alipay;

    public int getNeed_online_pay() {
        return need_online_pay;
    }

    public String getAlipay() {
        return alipay;
    }
}

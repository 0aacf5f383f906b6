package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * Reply of the payment-order calls: alipay is the Alipay order string. OpenPresenter also puts
 * the server code into pay_method and the message into alipay.
 */
public class PayBean implements Serializable {
    public String alipay;
    public String pay_method;
}

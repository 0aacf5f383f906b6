/*
 * Wraps a recharge response: an int code, a message and a RechargeBean payload holding the wallet,
 * a price and the option list.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class RechargeBaseBean implements Serializable {

    /**
     * code : 200
     * msg : 操作成功
     * data : {"wallet":"0.00","list":[{"num":"圆豆*1000","price":"6"},{"num":"圆豆*2000","price":"65"},{"num":"圆豆*5000","price":"100"}],"wallet_price":"65"}
     */

    public int code;
    public String message;
    public RechargeBean data;
}

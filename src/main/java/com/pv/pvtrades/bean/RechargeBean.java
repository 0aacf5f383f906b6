/*
 * Holds the wallet balance as text, wallet_price as an int and the list of Recharge options.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeBean implements Serializable {
    /**
     * wallet : 0.00
     * list : [{"num":"圆豆*1000","price":"6"},{"num":"圆豆*2000","price":"65"},{"num":"圆豆*5000","price":"100"}]
     * wallet_price : 65
     */

    public String wallet;
    public int wallet_price;
    public List<Recharge> list;
}

/*
 * Flat serializable record with no behaviour; its price-like fields mix types: sell_price is an
 * int while store_price, tui_price and wallet_price are strings, so arithmetic on the strings
 * needs parsing first.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class AboutBean implements Serializable {

    public String regist_give;
    public String product_name;
    public int sell_price;
    public String experience1;
    public int storeId;
    public String tel;
    public String list_img;
    public String experience2;
    public String experience3;
    public String store_price;

    public String tui_price;
    public String wallet_price;
    public String buy_amount;

}

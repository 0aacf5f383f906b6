/*
 * Serializable flat record mixing numeric and text types: freight and sell_price are doubles and
 * num an int, while total, store_count, storeId and specsId are strings.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class ConfirmBean implements Serializable {

    public String tel;
    public String list_img;
    public double freight;
    public String specs_name;
    public String store_count;
    public String total;
    public String trueName;
    public String productId;
    public String area;
    public String storeId;
    public String specsId;
    public int num;
    public String product_name;
    public double sell_price;
    public String address;
    public String addressId;
}

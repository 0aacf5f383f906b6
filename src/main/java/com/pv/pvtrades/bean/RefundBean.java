/*
 * Holds the data a refund needs: product name, count, spec, id, total and images, plus the
 * reasons, each kept as a plain string in reson.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable {

    /**
     * reson : ["dd","aa"]
     * product_name : 111
     * num : 1
     * specs_name : 门店1
     * productId : 111
     * orders_total : 11.00
     * list_img :
     * image_path :
     */

    public String product_name;
    public String num;
    public String specs_name;
    public String productId;
    public String orders_total;
    public String list_img;
    public String image_path;
    public List<String> reson;
}

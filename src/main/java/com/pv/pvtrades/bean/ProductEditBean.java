/*
 * Holds a count and a list of editable products, each with sale, stock, sales count, status and
 * recommend values.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class ProductEditBean implements Serializable {


    /**
     * count : 2
     * list : [{"productId":"50","product_name":"ssss","is_sell":1,"list_img":"","sell_price":"1.00","store_count":"11","sell_count":0,"status":1,"recommend":0},{"productId":"52","product_name":"111","is_sell":0,"list_img":"","sell_price":"1.00","store_count":"22001","sell_count":0,"status":2,"recommend":0}]
     */
    public int count;
    public List<EditBean> list;

    public class EditBean implements Serializable{
        /**
         * productId : 50
         * product_name : ssss
         * is_sell : 1
         * list_img :
         * sell_price : 1.00
         * store_count : 11
         * sell_count : 0
         * status : 1
         * recommend : 0
         */
        public String productId;
        public String product_name;
        /**
         * is_sell, status and recommend are ints, so they are compared as numbers; the sample
         * pairs is_sell 1 with status 1, and is_sell 0 with status 2.
         */
        public int is_sell;
        public String list_img;
        public String sell_price;
        /**
         * store_count is text while sell_count is an int, so comparing stock with sales needs a
         * parse first, e.g. "11" becomes 11 to compare against 0.
         */
        public String store_count;
        public int sell_count;
        public int status;
        public int recommend;
    }
}

/*
 * Serializable page of GoodMy entries with an int count; every entry field, including looks and
 * sell_price, is a string.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class GoodMyBean implements Serializable {

    public int count;
    public List<GoodMy> list;

    public class GoodMy implements Serializable {

        public String list_img;
        public String productId;
        public String product_name;
        public String looks;
        public String sell_price;
    }
}

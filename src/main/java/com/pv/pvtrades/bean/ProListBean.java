/*
 * Holds a store's info block, a count and a list of products, each with an id, name, image, price
 * and an is_check flag.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class ProListBean implements Serializable {


    /**
     * info : {"storeId":"13","nickName":"","image_head":"","memberId":"200"}
     * list : [{"productId":"33","product_name":"零食","list_img":"","sell_price":"10.00","is_check":false}]
     * count : 1
     */
    public Info info;
    public int count;
    public List<ProList> list;

    public  class Info implements Serializable{
        /**
         * storeId : 13
         * nickName :
         * image_head :
         * memberId : 200
         */
        public String storeId;
        public String nickName;
        public String image_head;
        public String memberId;
    }

    /**
     * Non-static, so a row needs a ProListBean instance to be created.
     */
    public  class ProList implements Serializable{
        /**
         * productId : 33
         * product_name : 零食
         * list_img :
         * sell_price : 10.00
         * is_check : false
         */
        public String productId;
        public String product_name;
        public String list_img;
        public String sell_price;
        /**
         * The initializer runs with each constructor call, so every new row starts unchecked.
         */
        public boolean is_check = false;
    }
}

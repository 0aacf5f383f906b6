/*
 * Describes one product: its category, id, name, price, freight, list image, slide images, spec
 * options in specs and detail images.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 内容：商品信息接口
 */
public class ProductInfoBean implements Serializable {

    /**
     * category_id : 50
     * productId : 33
     * product_name : 零食
     * sell_price : 10.00
     * freight : 10.00
     * slide : [{"imageId":"100","image_path":""},{"imageId":"101","image_path":""}]
     * specs : [{"specs_name":"22","sell_price":"22.00","store_count":"60"},{"specs_name":"33","sell_price":"33.00","store_count":"50"},{"specs_name":"44","sell_price":"44.00","store_count":"40"}]
     * images : [{"imageId":"100","image_path":""},{"imageId":"101","image_path":""}]
     */
    public int category_id;
    public String productId;
    public String product_name;
    public String sell_price;
    public String freight;
    public String list_img;
    public List<Slide> slide;
    public List<FormatBean> specs;
    public List<Imgs> images;

    /**
     * Slide and Imgs have the same two fields but are separate non-static types, so a Slide can't
     * go into the images list without copying imageId and image_path into a new Imgs.
     */
    public  class Slide implements Serializable{
        /**
         * imageId : 100
         * image_path :
         */
        public String imageId;
        public String image_path;
    }



    public  class Imgs implements Serializable{
        /**
         * imageId : 100
         * image_path :
         */
        public String imageId;
        public String image_path;
    }
}

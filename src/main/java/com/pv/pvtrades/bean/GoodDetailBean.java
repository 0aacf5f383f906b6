/*
 * Serializable detail record: flat string and int fields plus six lists of non-static inner entry
 * types (tui, like, images, comments, specs and slide), each needing an enclosing GoodDetailBean
 * when constructed with new. Prices stay strings throughout, both sell_price here and sell_price
 * in each nested type that has one.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDetailBean implements Serializable{

    public String tel;
    public String list_img;
    public String is_sell;
    public String image_head;
    public String freight;
    public String send_area;
    public int storeId;
    public String product_name;
    public int sell_count;
    public String nickName;
    public int product_count;
    public String productId;
    public String sell_price;
    public String specs_name;
    public int is_collect;

    /**
     * Tui and Like declare identical fields yet are separate types, so a list of one cannot be
     * assigned to the other without copying.
     */
    public List<Tui> tui;

    public class Tui implements Serializable{

        public String product_name;
        public String productId;
        public String sell_price;
        public String list_img;
    }

    public List<Like> like;

    public class Like implements Serializable{

        public String product_name;
        public String productId;
        public String sell_price;
        public String list_img;
    }

    public List<Images> images;

    public class Images implements Serializable {

        public String image_path;
        public String imageId;
    }

    public List<Comments> comments;

    public class Comments implements Serializable {

        public String create_time;
        public String memberId;
        public String nickName;
        public String image_head;
        public String content;
        public String commentId;
        public int grade;
        public List<String> images;
    }

    public List<Specs> specs;

    /**
     * store_count is a string here but an int in FormatBean, so moving values between the two
     * needs parsing.
     */
    public class Specs implements Serializable {

        public String specs_name;
        public String specsId;
        public String sell_price;
        public String store_count;
    }

    /**
     * Slide repeats the two fields of Images, image_path and imageId.
     */
    public List<Slide> slide;

    public class Slide implements Serializable {

        public String image_path;
        public String imageId;
    }
}

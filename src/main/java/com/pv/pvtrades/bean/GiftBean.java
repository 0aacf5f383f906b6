/*
 * Response with its own code and message plus a data list of Gift entries, which are non-static
 * inner objects.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class GiftBean implements Serializable {

    public int code;
    public List<Gift> data;
    public String message;

    public class Gift implements Serializable{

        public String giftId;
        public String poundage;
        public String beans;
        public String image;
        public String price;
        public String name;
        public boolean is_choose = false;
        /**
         * sendType is initialised to the string "1" and is_choose to false when a Gift is
         * constructed.
         */
        public String sendType="1";
    }
}

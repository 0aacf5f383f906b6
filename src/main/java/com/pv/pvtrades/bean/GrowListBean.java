/*
 * Serializable page of GrowList entries with an int count; each entry's num is a string, not a
 * number.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class GrowListBean implements Serializable {

    public int count;
    public List<GrowList> list;

    public class GrowList implements Serializable {

        public String experiencelistId;
        public String num;
        public String content;
        public String create_time;
    }
}

/*
 * Serializable page of FanList entries with an int count; unlike in AtListBean, is_focus here is a
 * string, not an int.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class FanListBean implements Serializable {

    public int count;
    public List<FanList> list;

    public class FanList implements Serializable {

        public String memberId;
        public String image_head;
        public String nickName;
        public String is_focus;
    }
}

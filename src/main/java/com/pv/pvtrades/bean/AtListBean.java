/*
 * Serializable page of AtList entries with an int count; AtList is a non-static inner class, so
 * constructing one with new needs an enclosing AtListBean instance.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class AtListBean implements Serializable {

    public int count;
    public List<AtList> list;

    public class AtList implements Serializable {

        public int is_focus;
        public String memberIds;
        public int is_focus2;
        public String nickName;
        public String image_head;
        public String memberId;
    }
}

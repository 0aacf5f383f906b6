/*
 * Serializable holder of two lists, focus and friends, whose Focus and Friend entries both carry
 * nickName, memberId and image_head strings; both are non-static inner classes needing an
 * enclosing ContactBean.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class ContactBean implements Serializable {


    public List<Focus> focus;

    public class Focus implements Serializable {

        public String nickName;
        public String memberId;
        public String image_head;
    }

    public List<Friend> friends;

    public class Friend implements Serializable{

        public String image_head;
        public String nickName;
        public String memberId;
    }
}

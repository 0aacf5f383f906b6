/*
 * Holds the totals all_count and jh_count as text, a page count, and rows with member id, beans,
 * head image, nickname, tel, member_type and openid_wx.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class SubListBean implements Serializable {


    /**
     * all_count : 12
     * jh_count : 4
     * count : 1
     * list : [{"memberId":"11","beans":"20.00","image_head":"","nickName":"","tel":"","member_type":1,"openid_wx":""}]
     */

    public String all_count;
    public String jh_count;
    public int count;
    public List<SubList> list;

    public class SubList implements Serializable{
        /**
         * memberId : 11
         * beans : 20.00
         * image_head :
         * nickName :
         * tel :
         * member_type : 1
         * openid_wx :
         */

        public String memberId;
        public String beans;
        public String image_head;
        public String nickName;
        public String tel;
        /**
         * member_type is an int while the other row values are text, so it reads 0 when unset and
         * is compared as a number.
         */
        public int member_type;
        public String openid_wx;
    }
}

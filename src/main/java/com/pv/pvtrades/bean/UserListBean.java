/*
 * Holds count as text and a list of rows with memberId, nickName and image_head; ListBean is
 * static, so a row can be created on its own.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable {


    /**
     * count : 2
     * list : [{"memberId":"225","nickName":"","image_head":""}]
     */

    public String count;
    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         * memberId : 225
         * nickName :
         * image_head :
         */

        public String memberId;
        public String nickName;
        public String image_head;
    }
}

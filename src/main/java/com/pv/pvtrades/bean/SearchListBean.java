/*
 * Holds one page of member search results: a count plus rows with an id, nickname, head image and
 * an int is_focus.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 内容：会员搜索列表
 */

public class SearchListBean implements Serializable {


    /**
     * count : 1
     * list : [{"memberId":"218","nickName":"","image_head":"","is_focus":0}]
     */

    public int count;
    public List<SearchList> list;

    /**
     * Non-static, so a row needs a SearchListBean instance to be created; is_focus reads 0 when
     * nothing sets it.
     */
    public class SearchList implements Serializable{
        /**
         * memberId : 218
         * nickName :
         * image_head :
         * is_focus : 0
         */

        public String memberId;
        public String nickName;
        public String image_head;
        public int is_focus;
    }
}

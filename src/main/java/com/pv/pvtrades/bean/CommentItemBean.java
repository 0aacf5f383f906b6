/*
 * Same shape as CommentBean without nested items: its own code, data and message fields, with data
 * holding a count and CommentList entries.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class CommentItemBean implements Serializable {

    public int code;
    public Comment data;
    public String message;

    /**
     * Comment and CommentList here are non-static inner classes, unlike CommentBean's static ones,
     * so creating one with new needs an enclosing CommentItemBean.
     */
    public class Comment implements Serializable {

        public int count;
        public List<CommentList> list;
    }

    public class CommentList implements Serializable {

        public String memberId;
        public String videoId;
        public String is_delete;
        public String nickName;
        public String image_head;
        public String create_time;
        public String content;
        public int goods;
        public String commentId;
        public int is_good;
        public int child_num;

        public String is_auth;

        public Boolean isOpen =false;
    }
}

/*
 * Comment response with its own code, data and message fields instead of extending BaseBean; data
 * holds an int count and a list of CommentList entries, and each entry can carry a nested listItem
 * of CommentItemList entries. All nested classes are static, so they can be constructed without an
 * enclosing instance.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    public int code;
    public Comment data;
    public String message;

    public static class Comment implements Serializable {

        public int count;
        public List<CommentList> list;
    }

    public static class CommentList implements Serializable {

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

        /**
         * isOpen is initialised to Boolean false and page to 1 when an entry is constructed;
         * listItem starts null, so code adding nested entries must create the list first.
         */
        public Boolean isOpen =false;
        public List<CommentItemList> listItem;

        public int page=1;

        /**
         * Static nested class with the same fields as CommentList minus listItem and page, so
         * nesting stops at this level.
         */
        public static class CommentItemList implements Serializable {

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

            public  Boolean isOpen =false;
        }

    }
}

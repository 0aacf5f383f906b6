/*
 * Serializable page of AttList entries plus an int count; each entry is a flat mix of string ids
 * and text with int counters and flags.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class AttListBean implements Serializable {

    public int count;
    public List<AttList> list;

    /**
     * Non-static inner class, so constructing one directly needs an enclosing AttListBean
     * instance, written as outer.new AttList().
     */
    public class AttList implements Serializable {

        public String city;
        public int distance;
        public String videoId;
        public String video_share_url;
        public String music_name;
        public String musicId;
        public int share_count;
        public String video_descr;
        public String video_title;
        public String image_head;
        public int play_count;
        public String create_time;
        public String nickName;
        public String video_path;
        public int is_good;
        public int is_sell;
        public int member_type;
        public String video_img;
        public String productId;
        public int comment_count;
        public int is_collect;
        public int good_count;
        public String memberId;
        public String videoIds;
        public int is_focus;
        /**
         * is_zan, goods and isZhan are initialised to false, 0 and 0, the same values Java assigns
         * by default; they sit beside the int is_good and good_count fields rather than replacing
         * them.
         */
        public boolean is_zan;
        public int goods=0;
        public int isZhan=0;
        public int comment;
    }
}

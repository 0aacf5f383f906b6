/*
 * Holds one page of videos: a count plus VideoList rows with ids, author, media paths, counters,
 * flags, music and product links. The rows are non-static inner objects, so each needs a
 * VideoListBean instance to be created, and serializing a row also writes that enclosing object.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 内容：短视频列表
 */

public class VideoListBean  implements Serializable{

    /**
     * list : [{"videoId":"30","member_type":0,"memberId":"5","createtime":"2020-04-10 10:19","video_title":"限量发售","video_img":"","video_path":"","share_count":0,"image_head":"","nickName":"","goods":11,"comment":0,"is_good":0,"is_focus":0,"is_collect":0,"is_sell":0,"music_name":"火炉","musicId":"35","productId":"13","distance":0}]
     * count : 1
     */

    public int count;
    public List<VideoList> list;

    public class VideoList implements Serializable{
        /**
         * videoId : 30
         * member_type : 0
         * memberId : 5
         * createtime : 2020-04-10 10:19
         * video_title : 限量发售
         * video_img :
         * video_path :
         * share_count : 0
         * image_head :
         * nickName :
         * goods : 11
         * comment : 0
         * is_good : 0
         * is_focus : 0
         * is_collect : 0
         * is_sell : 0
         * music_name : 火炉
         * musicId : 35
         * productId : 13
         * distance : 0
         */

        public String videoId;
        public int member_type;
        public String memberId;
        public String video_title;
        public String video_img;
        public String video_path;
        public int share_count;
        public int play_count;//播放量
        public String image_head;
        public String nickName;
        /**
         * goods here, and isZhan below, start at 0 explicitly, which matches the int default, so
         * new rows show zero until something sets them.
         */
        public int goods = 0;
        public int comment;
        public int is_good;
        public int is_focus;
        public int is_collect;
        /**
         * is_sell is text although the other is_ flags are ints, so test it as "0".equals(is_sell)
         * rather than as a number.
         */
        public String is_sell;
        public String music_name;
        public String musicId;
        public String productId;
        public int distance;
        public String video_descr;//视频描述
        public String video_share_url;//分享链接
        /**
         * is_zan is a boolean while is_good is an int; this class doesn't derive either one from
         * the other, so each must be set on its own.
         */
        public boolean is_zan;
        public int isZhan = 0;

        @Override
        public String toString() {
            // Builds a one-line dump with text fields in single quotes and numbers and booleans
            // bare. With videoId "30" and goods 11, it starts VideoList{videoId='30', and later
            // shows goods=11. video_descr and video_share_url aren't included, so changes to them
            // won't show here.
            return "VideoList{" +
                    "videoId='" + videoId + '\'' +
                    ", memberId='" + memberId + '\'' +
                    ", video_title='" + video_title + '\'' +
                    ", video_img='" + video_img + '\'' +
                    ", video_path='" + video_path + '\'' +
                    ", image_head='" + image_head + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", goods=" + goods +
                    ", comment=" + comment +
                    ", member_type=" + member_type +
                    ", share_count=" + share_count +
                    ", is_good=" + is_good +
                    ", is_focus=" + is_focus +
                    ", is_collect=" + is_collect +
                    ", is_sell='" + is_sell + '\'' +
                    ", music_name='" + music_name + '\'' +
                    ", musicId='" + musicId + '\'' +
                    ", productId='" + productId + '\'' +
                    ", distance=" + distance +
                    ", is_zan=" + is_zan +
                    ", isZhan=" + isZhan +
                    ", play_count=" + play_count +
                    '}';
        }
    }
}

/*
 * Holds a count and a list of videos, each with an id and cover image as text, and goods and
 * play_count as ints.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 内容：我的上传视频列表
 */

public class VideoMyBean implements Serializable {

    /**
     * count : 1
     * list : [{"videoId":"27","video_img":"","goods":10}]
     */

    public int count;
    public List<VideoMy> list;

    /**
     * Non-static, so a row needs a VideoMyBean instance to be created.
     */
    public  class VideoMy implements Serializable{
        /**
         * videoId : 27
         * video_img :
         * goods : 10
         */

        public String videoId;
        public String video_img;
        public int goods;
        public int play_count;
    }
}

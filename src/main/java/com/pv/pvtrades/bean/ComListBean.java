/*
 * Serializable page of ComList entries with an int count; every entry field is a string, pairing
 * memberId, nickName and image_head with videoId, video_path, video_img and content.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class ComListBean implements Serializable {

    public int count;
    public List<ComList> list;

    public class ComList implements Serializable {

        public String memberId;
        public String videoId;
        public String image_head;
        public String create_time;
        public String nickName;
        public String video_path;
        public String video_img;
        public String content;
    }
}

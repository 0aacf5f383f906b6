package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the likes list: count is the total, list one page of members who liked a video.
 */
public class ZanListBean implements Serializable {
    public int count;
    public List<ZanList> list;

    public class ZanList implements Serializable {
        public String memberId;
        public String nickName;
        public String image_head;
        public String create_time;
        public String video_img;
    }
}

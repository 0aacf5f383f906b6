/*
 * Serializable page of MusicList entries with an int count; each entry is all strings apart from
 * is_choose, which is initialised to false on construction.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class MusicListBean implements Serializable{

    public int count;
    public List<MusicList> list;

    public class MusicList implements Serializable{

        public String path;
        public String musicId;
        public String name;
        public String image;
        public String singer;
        public String time;

        public boolean is_choose = false;
    }
}

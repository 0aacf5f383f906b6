/*
 * Serializable page with an int count and three lists: list, style and tui. Lists and Tui share
 * city, image_path, name and roomId, but only Lists carries member_num; both are non-static inner
 * classes.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {

    public int count;
    public List<Lists> list;
    public List<Style> style;
    public List<Tui> tui;

    public class Lists implements Serializable{

        public String city;
        public String image_path;
        public int member_num;
        public String name;
        public String roomId;
    }

    public class Tui implements Serializable{

        public String city;
        public String image_path;
        public String name;
        public String roomId;
    }
}

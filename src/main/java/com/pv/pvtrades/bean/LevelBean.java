/*
 * Five private fields with plain accessors; is_reach is an int and data is a list of strings.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class LevelBean {
    private List<String> data;
    private String levelId;
    private String level_name;
    private String show_img;
    private int is_reach;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public int getIs_reach() {
        return is_reach;
    }

    public void setIs_reach(int is_reach) {
        this.is_reach = is_reach;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, null included.
     */
    public void setData(List<String> data) {
        this.data = data;
    }
}

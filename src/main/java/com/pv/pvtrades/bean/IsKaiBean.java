/*
 * Serializable record of eight private fields, each exposed through a getter and setter that store
 * and return the value unchanged. is_kai is the only int; the price-like fields is_kai_price and
 * beans_price are strings, so any arithmetic needs parsing first.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class IsKaiBean implements Serializable {

    private int is_kai;
    private String is_kai_title;
    private String is_kai_info;
    private String is_kai_button;
    private String is_kai_price;
    private String is_kai_note;
    private String beans_price;
    private String roomId;

    /**
     * Accessor names follow the field names verbatim, underscores included, such as getIs_kai and
     * setIs_kai_title, so code that maps properties by getter name sees these exact spellings.
     */
    public int getIs_kai() {
        return is_kai;
    }

    public void setIs_kai(int is_kai) {
        this.is_kai = is_kai;
    }

    public String getIs_kai_title() {
        return is_kai_title;
    }

    public void setIs_kai_title(String is_kai_title) {
        this.is_kai_title = is_kai_title;
    }

    public String getIs_kai_info() {
        return is_kai_info;
    }

    public void setIs_kai_info(String is_kai_info) {
        this.is_kai_info = is_kai_info;
    }

    public String getIs_kai_button() {
        return is_kai_button;
    }

    public void setIs_kai_button(String is_kai_button) {
        this.is_kai_button = is_kai_button;
    }

    /**
     * Returns the price as stored text; a null or non-numeric value passes through untouched.
     */
    public String getIs_kai_price() {
        return is_kai_price;
    }

    public void setIs_kai_price(String is_kai_price) {
        this.is_kai_price = is_kai_price;
    }

    public String getIs_kai_note() {
        return is_kai_note;
    }

    public void setIs_kai_note(String is_kai_note) {
        this.is_kai_note = is_kai_note;
    }

    public String getBeans_price() {
        return beans_price;
    }

    public void setBeans_price(String beans_price) {
        this.beans_price = beans_price;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

/*
 * Serializable record of eight private string fields, each exposed by a getter and setter that
 * store and return the value unchanged; price and period are strings too, so callers must parse
 * them before any arithmetic.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class MissionItemEntity implements Serializable {

    private String price;
    private String id;
    private String ticket_name;
    private String img;
    private String second_name;
    private String period;
    private String production;
    private String button_type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    /**
     * Accepts any string, null or duplicate included; nothing here checks uniqueness.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    /**
     * Returns button_type as stored text; since it is a String, comparisons need equals rather
     * than ==.
     */
    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }
}

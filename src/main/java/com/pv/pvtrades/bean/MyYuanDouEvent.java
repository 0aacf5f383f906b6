/*
 * Packs beans and today_beans strings into one object; the constructor stores both, and the
 * getters return them as stored.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class MyYuanDouEvent implements Serializable {
    public String beans;
    public String today_beans;

    public MyYuanDouEvent(String beans, String today_beans) {
        this.beans = beans;
        this.today_beans = today_beans;
    }

    public String getBeans() {
        return beans;
    }

    public String getToday_beans() {
        return today_beans;
    }
}

/*
 * Serializable record of three strings and an is_select flag initialised to false.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class HotBean implements Serializable {

    public String price;
    public String hours;
    public String plays;

    public boolean is_select = false;
}

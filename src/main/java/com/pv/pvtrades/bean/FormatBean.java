/*
 * Serializable record: double sell_price, int store_count, string specsId and specs_name.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class FormatBean implements Serializable {

    public double sell_price;
    public String specsId;
    public String specs_name;
    public int store_count;
}

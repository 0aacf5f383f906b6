/*
 * Holds an int styleId together with its style_name text.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class Style implements Serializable{
    public int styleId;
    public String style_name;
}

/*
 * Pairs an int resId with a name.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public int resId;
    public String name;
}

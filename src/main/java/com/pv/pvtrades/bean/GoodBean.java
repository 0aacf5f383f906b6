/*
 * Serializable pair with no behaviour: string flag and int is_good.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class GoodBean implements Serializable {

    public String flag;
    public int is_good;
}

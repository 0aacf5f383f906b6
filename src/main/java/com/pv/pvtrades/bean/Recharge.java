/*
 * One recharge option: a display text in num, a price, and an is_select flag that starts false.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class Recharge implements Serializable {

    /**
     * num : ¥1
     * price : 1
     */

    public String num;
    public String price;
    public boolean is_select=false;
}

/*
 * Serializable address record in which is_default is an int flag, while is_choose is a boolean
 * initialised to false when constructed.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class AddrBean implements Serializable {


    public String addressId;
    public String area;
    public String tel;
    public int is_default;
    public String trueName;
    public String address;

    public boolean is_choose=false;

}

/*
 * Serializable pair of strings: expressId and company_name.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class ExpressBean implements Serializable {
    public String expressId;
    public String company_name;
}

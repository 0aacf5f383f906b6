/*
 * BaseBean response whose data is a single string.
 */
package com.pv.pvtrades.bean;

public class LinkBean extends BaseBean {

    public String data;
}

/*
 * Pairs BaseBean's code and message with an AboutBean payload in data.
 */
package com.pv.pvtrades.bean;

public class AboutBaseBean extends BaseBean {
    public AboutBean data;
}

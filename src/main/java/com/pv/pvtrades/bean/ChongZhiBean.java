/*
 * BaseBean response whose data carries two strings, address and address_pic.
 */
package com.pv.pvtrades.bean;

public class ChongZhiBean extends BaseBean {

    public ChongZhiData data;

    public static class ChongZhiData {

        public String address;
        public String address_pic;
    }
}

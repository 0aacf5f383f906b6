/*
 * Serializable record of five int fields and an is_front flag; the only constructor takes all six
 * in field declaration order, so there is no no-argument constructor.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class BeautyBean implements Serializable {
    public int beauty;
    public int bigEye;//大眼
    public int faceLift;//瘦脸
    public int white;
    public int filter;
    public boolean is_front;

    public BeautyBean(int beauty, int bigEye, int faceLift, int white, int filter, boolean is_front) {
        this.beauty = beauty;
        this.bigEye = bigEye;
        this.faceLift = faceLift;
        this.white = white;
        this.filter = filter;
        this.is_front = is_front;
    }
}

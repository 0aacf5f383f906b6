/*
 * Packs a growth value and an add_growth value into one object; the constructor sets both, and the
 * getters return them unchanged.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class MyPowerEvent implements Serializable {
    public String growth;
    public String add_growth;

    public MyPowerEvent(String growth, String add_growth) {
        this.growth = growth;
        this.add_growth = add_growth;
    }

    public String getGrowth() {
        return growth;
    }

    public String getAdd_growth() {
        return add_growth;
    }
}

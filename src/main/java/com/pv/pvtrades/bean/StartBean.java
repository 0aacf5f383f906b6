/*
 * Holds a single pushUrl string.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class StartBean implements Serializable {

    /**
     * 推流地址
     */
    public String pushUrl;
}

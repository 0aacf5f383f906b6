/*
 * Holds a single token string.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class Token implements Serializable {
    public String token;

}

/*
 * Wraps a response: an int code, a message and a TokenBean payload in data.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class TokBean implements Serializable {


    public int code;
    public String message;
    public TokenBean data;
}

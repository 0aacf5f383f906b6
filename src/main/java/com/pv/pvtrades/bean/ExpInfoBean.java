/*
 * Serializable pair of strings, AcceptStation and AcceptTime, with capitalised field names.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class ExpInfoBean implements Serializable {
    public String AcceptStation;
    public String AcceptTime;
}

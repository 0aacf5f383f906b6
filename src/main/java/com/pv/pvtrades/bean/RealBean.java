package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * Reply of User/certOne: the real-name check record (certId) and the fee to pay for it (price).
 */
public class RealBean implements Serializable {
    public String certId;
    public String price;
}

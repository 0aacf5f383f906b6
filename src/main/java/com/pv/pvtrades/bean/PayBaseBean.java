/*
 * Wraps a payment response: an int code, a message and a PayBean payload in data.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class PayBaseBean implements Serializable {

    /**
     * code : 401
     * msg : 正确
     * data : {}
     */

    public int code;
    public String message;
    public PayBean data;
}

/*
 * Wraps a response whose data holds beans, wallet and poundage as text, such as "0.00" and
 * "800.00".
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class SendGiftsBean implements Serializable {

    /**
     * data : {"beans":"0.00","wallet":"800.00"}
     */

    public String message;
    public int code;
    public Wallet data;

    public class Wallet implements Serializable {
        /**
         * beans : 0.00
         * wallet : 800.00
         */

        public String beans;
        public String wallet;
        public String poundage;
    }
}

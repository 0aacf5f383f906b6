/*
 * Extends BaseBean with data that carries one amount value, kept as text.
 */
package com.pv.pvtrades.bean;

public class RedGetBean extends BaseBean {

    /**
     * data : {"amount":"呱傲哦哦哦哦哦呀"}
     */

    public RedGetData data;

    public class RedGetData extends BaseBean{
        /**
         * amount : 呱傲哦哦哦哦哦呀
         */

        public String amount;
    }
}

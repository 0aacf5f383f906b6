/*
 * Wraps a response whose data carries a single long stop_time; its nested PkBean is a separate
 * type from the top-level PkBean.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class PkStartBean implements Serializable {

    /**
     * msg : 操作成功
     * code : 1
     * data : {"stop_time":1576654085}
     */

    public int code;
    public String message;
    public PkBean data;

    public class PkBean implements Serializable{
        /**
         * stop_time : 1576654085
         */

        public long stop_time;
    }
}

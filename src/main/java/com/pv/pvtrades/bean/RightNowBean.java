/*
 * Wraps a response whose data holds room_wallet, ranknumber and roomId, all as text, so values
 * such as "1000" and "4328" must be parsed before any arithmetic.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class RightNowBean implements Serializable {

    /**
     * msg : 操作成功
     * code : 401
     * data : {"room_wallet":"1000","ranknumber":"4328"}
     */

    public int code;
    public String message;
    public NowBean data;

    public class NowBean implements Serializable{
        /**
         * room_wallet : 1000
         * ranknumber : 4328
         */

        public String room_wallet;
        public String ranknumber;
        public String roomId;
    }
}

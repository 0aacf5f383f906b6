/*
 * Holds a count and a list of withdrawal rows, each with amount and time as text, an int status
 * and an expendId.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawListBean  implements Serializable{


    /**
     * count : 5
     * list : [{"amount":"1.00","create_time":"2020-04-22 09:54:31","status":1,"expendId":"38"},{"amount":"1.00","create_time":"2020-04-21 18:42:15","status":0,"expendId":"35"},{"amount":"1.00","create_time":"2020-04-21 18:31:55","status":0,"expendId":"34"},{"amount":"0.01","create_time":"2020-04-21 18:09:28","status":0,"expendId":"33"},{"amount":"0.01","create_time":"2020-04-21 18:05:12","status":0,"expendId":"32"}]
     */

    public int count;
    public List<WithdrawList> list;

    /**
     * Non-static, so a row needs a WithdrawListBean instance. Amounts such as "0.01" stay text, so
     * summing the sample's five rows means parsing each: 1.00 + 1.00 + 1.00 + 0.01 + 0.01 gives
     * 3.02.
     */
    public class WithdrawList implements Serializable {
        /**
         * amount : 1.00
         * create_time : 2020-04-22 09:54:31
         * status : 1
         * expendId : 38
         */

        public String amount;
        public String create_time;
        public int status;
        public String expendId;
    }
}

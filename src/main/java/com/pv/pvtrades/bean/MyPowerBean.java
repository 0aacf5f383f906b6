/*
 * Holds a page of growth records: a count, the current growth total as text, an optional
 * add_growth value and the record list.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class MyPowerBean implements Serializable {


    /**
     * count : 1
     * list : [{"growthId":35,"content":"bb","amount_type":2,"amount":"50","create_time":"2020-04-27 11:18:05"}]
     * growth : 710
     */

    public int count;
    public String growth;
    /**
     * Test for null before parsing, since Integer.parseInt(null) throws NumberFormatException.
     */
    public String add_growth;//可领取经验值 null无
    public List<ListBean> list;

    /**
     * Non-static, so a record can only be created through an outer MyPowerBean instance, as
     * outer.new ListBean().
     */
    public class ListBean implements Serializable {
        /**
         * growthId : 35
         * content : bb
         * amount_type : 2
         * amount : 50
         * create_time : 2020-04-27 11:18:05
         */

        public String growthId;
        public String content;
        public String amount_type;
        public String amount;
        public String create_time;
    }
}

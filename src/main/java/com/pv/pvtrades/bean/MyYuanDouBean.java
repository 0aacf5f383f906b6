/*
 * Holds a page of beans records: a count, the beans and today_beans totals as text, and the record
 * list.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class MyYuanDouBean implements Serializable {


    /**
     * count : 1
     * list : [{"beansId":35,"content":"bb","amount_type":2,"amount":"50","create_time":"2020-04-27 11:18:05"}]
     * beans : 710
     * today_beans : 2
     */

    public int count;
    public String beans;
    public String today_beans;
    public List<ListBean> list;

    /**
     * Non-static, so a record needs an outer MyYuanDouBean instance to be created; amount stays
     * text, as "50" in the sample.
     */
    public class ListBean implements Serializable {
        /**
         * beansId : 35
         * content : bb
         * amount_type : 2
         * amount : 50
         * create_time : 2020-04-27 11:18:05
         */

        public String beansId;
        public String content;
        public String amount_type;
        public String amount;
        public String create_time;
    }
}

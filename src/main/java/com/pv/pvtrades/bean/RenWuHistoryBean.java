/*
 * Holds a list of ListBean rows, each with a day_time, a step and a status, all as text.
 */
package com.pv.pvtrades.bean;

import java.util.List;

/**
 * 任务历史记录
 */
public class RenWuHistoryBean {

    /**
     * day_time : 2019-03-09
     * step : 1
     */

    public List<ListBean> list;

    public class ListBean {
        public String day_time;
        public String step;
        public String status;
    }
}

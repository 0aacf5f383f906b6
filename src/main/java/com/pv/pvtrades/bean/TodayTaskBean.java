/*
 * Extends BaseBean with data holding two ints, sy_num and do_num; the data type is static, so it
 * can be created without an outer instance.
 */
package com.pv.pvtrades.bean;

public class TodayTaskBean extends BaseBean {

    /**
     * data : {"sy_num":3,"do_num":1}
     */

    public TodayTaskData data;

    public static class TodayTaskData {
        /**
         * sy_num : 3
         * do_num : 1
         */

        public int sy_num;
        public int do_num;
    }
}

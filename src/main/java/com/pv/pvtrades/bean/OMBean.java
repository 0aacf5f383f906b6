/*
 * Holds one page of orders: a count plus a list of OMList rows, each with order, product, store,
 * price and refund fields.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class OMBean implements Serializable {


    /**
     * count : 1
     * list : [{"orderId":"84","order_status":10,"create_time":"2020-05-09 13:44","is_cancel":0,"productId":"111","product_name":"111","storeId":"11","store_name":"111号","list_img":"","num":1,"specs_name":"门店1","orders_total":"11.00","freight":"11.00","refund_type":0,"refund_status":2,"refund_courier_number":""}]
     */

    public int count;
    public List<OMList> list;

    /**
     * Non-static, so a row can only be created through an OMBean instance. orders_total and
     * freight are text, so a sum needs parsing first, e.g. "11.00" plus "11.00" gives 22.00.
     */
    public  class OMList implements Serializable{
        /**
         * orderId : 84
         * order_status : 10
         * create_time : 2020-05-09 13:44
         * is_cancel : 0
         * productId : 111
         * product_name : 111
         * storeId : 11
         * store_name : 111号
         * list_img :
         * num : 1
         * specs_name : 门店1
         * orders_total : 11.00
         * freight : 11.00
         * refund_type : 0
         * refund_status : 2
         * refund_courier_number :
         */

        public String orderId;
        /**
         * An int, so when nothing assigns it, it reads 0, which can't be told apart from a real
         * status of 0.
         */
        public int order_status;
        public String create_time;
        public int is_cancel;//申请退款 1不能
        public String productId;
        public String product_name;
        public String storeId;
        public String store_name;
        public String list_img;
        public int num;
        public String specs_name;
        public String orders_total;
        public String freight;
        public int refund_type;
        public int refund_status;
        public String refund_courier_number;
    }
}
